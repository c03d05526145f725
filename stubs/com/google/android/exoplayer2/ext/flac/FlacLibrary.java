// Stand-in for the media library's FLAC extension library switch: available when its native library loads.
package com.google.android.exoplayer2.ext.flac;

public final class FlacLibrary {
    private FlacLibrary() {}

    public static boolean isAvailable() {
        try {
            System.loadLibrary("flacJNI");
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            return false;
        }
    }
}
