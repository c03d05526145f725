// Stand-in for the ad SDK's generated gateway.v1 AdRequest message (protobuf-lite): the ad request AdRequestBuilder fills.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import ads.gateway.builders.AdRequestType;
import com.google.protobuf.ByteString;

public final class AdRequestOuterClass$AdRequest extends GatewayMessage<AdRequestOuterClass$AdRequest> {
    public static final AdRequestOuterClass$AdRequest DEFAULT_INSTANCE = new AdRequestOuterClass$AdRequest();

    static {
        registerDefaultInstance(AdRequestOuterClass$AdRequest.class, DEFAULT_INSTANCE);
    }

    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo_;
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo_;
    private SessionCountersOuterClass$SessionCounters sessionCounters_;
    private String placementId_ = "";
    private boolean requestImpressionConfiguration_;
    private CampaignStateOuterClass$CampaignState campaignState_;
    private int webviewVersion_;
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private int adRequestType_;
    private AdRequestOuterClass$BannerSize bannerSize_;

    public StaticDeviceInfoOuterClass$StaticDeviceInfo getStaticDeviceInfo() {
        return staticDeviceInfo_ == null ? StaticDeviceInfoOuterClass$StaticDeviceInfo.DEFAULT_INSTANCE : staticDeviceInfo_;
    }

    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        staticDeviceInfo_ = value;
    }

    public DynamicDeviceInfoOuterClass$DynamicDeviceInfo getDynamicDeviceInfo() {
        return dynamicDeviceInfo_ == null ? DynamicDeviceInfoOuterClass$DynamicDeviceInfo.DEFAULT_INSTANCE : dynamicDeviceInfo_;
    }

    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        dynamicDeviceInfo_ = value;
    }

    public SessionCountersOuterClass$SessionCounters getSessionCounters() {
        return sessionCounters_ == null ? SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE : sessionCounters_;
    }

    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) {
        sessionCounters_ = value;
    }

    public String getPlacementId() {
        return placementId_;
    }

    public void setPlacementId(String value) {
        placementId_ = value;
    }

    public boolean getRequestImpressionConfiguration() {
        return requestImpressionConfiguration_;
    }

    public void setRequestImpressionConfiguration(boolean value) {
        requestImpressionConfiguration_ = value;
    }

    public CampaignStateOuterClass$CampaignState getCampaignState() {
        return campaignState_ == null ? CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE : campaignState_;
    }

    public void setCampaignState(CampaignStateOuterClass$CampaignState value) {
        campaignState_ = value;
    }

    public int getWebviewVersion() {
        return webviewVersion_;
    }

    public void setWebviewVersion(int value) {
        webviewVersion_ = value;
    }

    public ByteString getImpressionOpportunityId() {
        return impressionOpportunityId_;
    }

    public void setImpressionOpportunityId(ByteString value) {
        impressionOpportunityId_ = value;
    }

    public AdRequestType getAdRequestType() {
        return AdRequestType.forNumber(adRequestType_);
    }

    public void setAdRequestType(AdRequestType value) {
        adRequestType_ = value.getNumber();
    }

    public AdRequestOuterClass$BannerSize getBannerSize() {
        return bannerSize_ == null ? AdRequestOuterClass$BannerSize.DEFAULT_INSTANCE : bannerSize_;
    }

    public void setBannerSize(AdRequestOuterClass$BannerSize value) {
        bannerSize_ = value;
    }

    @Override
    AdRequestOuterClass$AdRequest newMessage() {
        return new AdRequestOuterClass$AdRequest();
    }

    @Override
    AdRequestOuterClass$AdRequest defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\u0208\u0005\u0007\u0006\t\u0007\u0004\b\n\t\f\n\t";
    }

    @Override
    Object[] fields() {
        return new Object[] {"staticDeviceInfo_", "dynamicDeviceInfo_", "sessionCounters_", "placementId_", "requestImpressionConfiguration_", "campaignState_", "webviewVersion_", "impressionOpportunityId_", "adRequestType_", "bannerSize_"};
    }
}
