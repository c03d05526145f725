// Stand-in for the ad SDK's generated gateway.v1 CampaignState message (protobuf-lite): the loaded and shown campaigns.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import com.google.protobuf.Internal;
import java.util.List;

public final class CampaignStateOuterClass$CampaignState extends GatewayMessage<CampaignStateOuterClass$CampaignState> {
    public static final CampaignStateOuterClass$CampaignState DEFAULT_INSTANCE = new CampaignStateOuterClass$CampaignState();

    static {
        registerDefaultInstance(CampaignStateOuterClass$CampaignState.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<CampaignStateOuterClass$Campaign> loadedCampaigns_ = emptyProtobufList();
    private Internal.ProtobufList<CampaignStateOuterClass$Campaign> shownCampaigns_ = emptyProtobufList();

    public List<CampaignStateOuterClass$Campaign> getLoadedCampaignsList() {
        return loadedCampaigns_;
    }

    public void addAllLoadedCampaigns(Iterable<? extends CampaignStateOuterClass$Campaign> values) {
        if (!loadedCampaigns_.isModifiable()) {
            loadedCampaigns_ = mutableCopy(loadedCampaigns_);
        }
        addAll(values, loadedCampaigns_);
    }

    public List<CampaignStateOuterClass$Campaign> getShownCampaignsList() {
        return shownCampaigns_;
    }

    public void addAllShownCampaigns(Iterable<? extends CampaignStateOuterClass$Campaign> values) {
        if (!shownCampaigns_.isModifiable()) {
            shownCampaigns_ = mutableCopy(shownCampaigns_);
        }
        addAll(values, shownCampaigns_);
    }

    @Override
    CampaignStateOuterClass$CampaignState newMessage() {
        return new CampaignStateOuterClass$CampaignState();
    }

    @Override
    CampaignStateOuterClass$CampaignState defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b";
    }

    @Override
    Object[] fields() {
        return new Object[] {"loadedCampaigns_", CampaignStateOuterClass$Campaign.class, "shownCampaigns_", CampaignStateOuterClass$Campaign.class};
    }
}
