// Stand-in for the Mintegral SDK's NativeListener: holds the native ad listener interface.
package com.mbridge.msdk.out;

import java.util.List;

public class NativeListener {
    /** A native load's campaigns or error, and the campaigns' clicks and impressions. */
    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String message);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdClick(Campaign campaign);

        void onLoggingImpression(int adSourceType);
    }
}
