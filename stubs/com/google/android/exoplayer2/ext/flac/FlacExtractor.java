// Stand-in for the media library's FLAC extension extractor: made with its flags.
package com.google.android.exoplayer2.ext.flac;

import extractor.Extractor;

public final class FlacExtractor implements Extractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
