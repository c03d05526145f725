// Stand-in for the ad SDK's generated gateway.v1 Campaign message (protobuf-lite): one loaded or shown campaign.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import com.google.protobuf.ByteString;

public final class CampaignStateOuterClass$Campaign extends GatewayMessage<CampaignStateOuterClass$Campaign> {
    public static final CampaignStateOuterClass$Campaign DEFAULT_INSTANCE = new CampaignStateOuterClass$Campaign();

    static {
        registerDefaultInstance(CampaignStateOuterClass$Campaign.class, DEFAULT_INSTANCE);
    }

    private ByteString data_ = ByteString.EMPTY;
    private int dataVersion_;
    private String placementId_ = "";
    private ByteString impressionOpportunityId_ = ByteString.EMPTY;
    private TimestampsOuterClass$Timestamps loadTimestamp_;
    private TimestampsOuterClass$Timestamps showTimestamp_;

    public ByteString getData() {
        return data_;
    }

    public void setData(ByteString value) {
        data_ = value;
    }

    public int getDataVersion() {
        return dataVersion_;
    }

    public void setDataVersion(int value) {
        dataVersion_ = value;
    }

    public String getPlacementId() {
        return placementId_;
    }

    public void setPlacementId(String value) {
        placementId_ = value;
    }

    public ByteString getImpressionOpportunityId() {
        return impressionOpportunityId_;
    }

    public void setImpressionOpportunityId(ByteString value) {
        impressionOpportunityId_ = value;
    }

    public TimestampsOuterClass$Timestamps getLoadTimestamp() {
        return loadTimestamp_ == null ? TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE : loadTimestamp_;
    }

    public void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
        loadTimestamp_ = value;
    }

    public TimestampsOuterClass$Timestamps getShowTimestamp() {
        return showTimestamp_ == null ? TimestampsOuterClass$Timestamps.DEFAULT_INSTANCE : showTimestamp_;
    }

    public void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
        showTimestamp_ = value;
    }

    @Override
    CampaignStateOuterClass$Campaign newMessage() {
        return new CampaignStateOuterClass$Campaign();
    }

    @Override
    CampaignStateOuterClass$Campaign defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\u0208\u0004\n\u0005\t\u0006\t";
    }

    @Override
    Object[] fields() {
        return new Object[] {"data_", "dataVersion_", "placementId_", "impressionOpportunityId_", "loadTimestamp_", "showTimestamp_"};
    }
}
