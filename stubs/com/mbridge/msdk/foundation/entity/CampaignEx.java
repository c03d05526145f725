// Stand-in for the Mintegral SDK's CampaignEx: a served placeholder campaign whose assets come from the unit id.
package com.mbridge.msdk.foundation.entity;

import android.graphics.drawable.ColorDrawable;

import com.mbridge.msdk.out.Campaign;

import standins.Placeholders;

public class CampaignEx extends Campaign {
    private String videoUrlEncode;

    /** The index-th placeholder campaign of the unit: no video, no image URLs, no store package. */
    public CampaignEx(String unitId, int index) {
        String key = unitId + "/" + index;
        appName = "Ad " + key;
        appDesc = "Placeholder campaign " + key;
        adCall = "Install";
        rating = 3.0 + (Math.abs((long) key.hashCode()) % 21) / 10.0;
        numberRating = (int) (Math.abs((long) key.hashCode()) % 5_000_000);
        iconDrawable = new ColorDrawable(Placeholders.color(key));
        bigDrawable = new ColorDrawable(Placeholders.color(key + "/image"));
    }

    /**
     * Always null here, as nothing sets it; the real campaign returns its video URL.
     */
    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }
}
