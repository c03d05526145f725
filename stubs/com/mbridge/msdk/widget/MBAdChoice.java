// Stand-in for the Mintegral SDK's MBAdChoice: the ad choices mark of a native campaign.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
    private Campaign campaign;

    public MBAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
        setImageDrawable(campaign.getIconDrawable());
        setContentDescription("AdChoices: " + campaign.getAppName());
    }
}
