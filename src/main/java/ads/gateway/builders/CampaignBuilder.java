/*
 * Fills in a Campaign message: raw data bytes and their version number, an impression opportunity
 * id, a placement id, and load and show Timestamps messages. Every setter calls copyOnWrite first
 * and then hands the value to the message's own setter, so the builder can still be edited after
 * build without altering messages it has already produced.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

/**
 * Implements the empty CampaignOrBuilder marker rather than MessageLiteOrBuilder directly.
 */
public final class CampaignBuilder extends GeneratedMessageLite.Builder implements CampaignOrBuilder {
    public CampaignBuilder() {
        super(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
    }

    public final void setData(com.google.protobuf.ByteString data) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(data);
    }

    public final void setDataVersion(int dataVersion) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(dataVersion);
    }

    public final void setImpressionOpportunityId(com.google.protobuf.ByteString impressionOpportunityId) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }

    /**
     * Load and show times are separate Timestamps fields, so setting one leaves the other
     * unchanged.
     */
    public final void setLoadTimestamp(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(timestamps);
    }

    public final void setPlacementId(String placementId) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(placementId);
    }

    public final void setShowTimestamp(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(timestamps);
    }
}
