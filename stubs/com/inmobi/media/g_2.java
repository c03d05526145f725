// Stand-in for an InMobi SDK media player (R8 name com.inmobi.media.g_2): the audio source it plays.
package com.inmobi.media;

public class g_2 {
    public String source;
}
