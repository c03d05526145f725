/*
 * Fills in an AdRequest message one field at a time. Each setter first calls copyOnWrite so the
 * builder holds its own mutable copy, then forwards the value to the matching setter on the
 * wrapped instance. The builder starts from the message's default instance, so a field that is
 * never set keeps its default value. Setters are independent and may be called in any order, and a
 * later call to the same setter replaces the earlier value.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.AdRequestOuterClass$BannerSize;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The default instance serves as the template; writes made through this builder go to the
     * builder's own instance, never to the shared default.
     */
    public AdRequestBuilder() {
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }

    public final void setAdRequestType(AdRequestType adRequestType) {
        // Must come before the write: if build() has already handed out the current instance, this
        // copies it so that the built message stays unchanged.
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setAdRequestType(adRequestType);
    }

    public final void setBannerSize(AdRequestOuterClass$BannerSize bannerSize) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setBannerSize(bannerSize);
    }

    public final void setCampaignState(CampaignStateOuterClass$CampaignState campaignState) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(campaignState);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    public final void setImpressionOpportunityId(com.google.protobuf.ByteString impressionOpportunityId) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }

    public final void setPlacementId(String placementId) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setPlacementId(placementId);
    }

    /**
     * Takes no argument and always writes true, so this builder offers no way to set the flag back
     * to false.
     */
    public final void setRequestImpressionConfiguration() {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setRequestImpressionConfiguration(true);
    }

    public final void setSessionCounters(SessionCountersOuterClass$SessionCounters sessionCounters) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(sessionCounters);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }

    public final void setWebviewVersion(int webviewVersion) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setWebviewVersion(webviewVersion);
    }
}
