// Stand-in for the media library's AdPlaybackState (keys under the obfuscated names j to m): the ad breaks of a stream.
package com.google.android.exoplayer2.source.ads;

import ads.AdGroup;
import app.validators.DispatchingValidator;
import player.BundleCreator;
import player.Bundleable;

public final class AdPlaybackState implements Bundleable {
    public static final String j = "1";
    public static final String k = "2";
    public static final String l = "3";
    public static final String m = "4";
    public static final BundleCreator CREATOR = new DispatchingValidator(27);
    public static final AdPlaybackState NONE = new AdPlaybackState(null, new AdGroup[0], 0L, -9223372036854775807L, 0);

    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    /**
     * This constructor is public here; in the library it is private, and callers build states from
     * ad group times instead.
     */
    public AdPlaybackState(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }
}
