// Stand-in for an InMobi SDK ad container (R8 name com.inmobi.media.vc): one ad and its markup.
package com.inmobi.media;

public class vc {
    public final String markup;

    public vc(String markup) {
        this.markup = markup;
    }
}
