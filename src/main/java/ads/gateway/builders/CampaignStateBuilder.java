/*
 * Builds a CampaignState that holds two repeated lists of Campaign messages, loaded and shown. The
 * adders append a whole Iterable after copyOnWrite, and the getters return read-only views of the
 * current lists.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

public final class CampaignStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignStateBuilder() {
        super(CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE);
    }

    /**
     * Appends every element of the iterable after the ones already present; the two lists are
     * separate, so a campaign added here does not appear in the shown list.
     */
    public final void addLoadedCampaigns(Iterable<? extends CampaignStateOuterClass$Campaign> iterable) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllLoadedCampaigns(iterable);
    }

    public final void addShownCampaigns(Iterable<? extends CampaignStateOuterClass$Campaign> iterable) {
        copyOnWrite();
        ((CampaignStateOuterClass$CampaignState) this.instance).addAllShownCampaigns(iterable);
    }

    public final List<CampaignStateOuterClass$Campaign> getLoadedCampaigns() {
        // Because the list is wrapped in unmodifiableList, callers must use the add methods to
        // change it.
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getLoadedCampaignsList());
    }

    public final List<CampaignStateOuterClass$Campaign> getShownCampaigns() {
        return Collections.unmodifiableList(((CampaignStateOuterClass$CampaignState) this.instance).getShownCampaignsList());
    }
}
