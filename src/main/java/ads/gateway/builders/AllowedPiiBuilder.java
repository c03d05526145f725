/*
 * Builds an AllowedPii message that holds two boolean flags. The getters read the builder's
 * current instance as it stands, and the setters change that instance in place.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AllowedPiiOuterClass$AllowedPii;

public final class AllowedPiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AllowedPiiBuilder() {
        super(AllowedPiiOuterClass$AllowedPii.DEFAULT_INSTANCE);
    }

    public final boolean getIdfa() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfa();
    }

    public final boolean getIdfv() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfv();
    }

    public final void setIdfa(boolean idfa) {
        // copyOnWrite has to run before the write so that a message already returned by build does
        // not change afterwards.
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfa(idfa);
    }

    public final void setIdfv(boolean idfv) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfv(idfv);
    }
}
