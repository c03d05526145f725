/*
 * Builder for a TransactionData message that starts from the default instance and adds no setters,
 * so only the inherited GeneratedMessageLite.Builder methods can change it.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.TransactionEventRequestOuterClass$TransactionData;

public final class TransactionDataBuilder extends GeneratedMessageLite.Builder implements TransactionDataOrBuilder {
    public TransactionDataBuilder() {
        super(TransactionEventRequestOuterClass$TransactionData.DEFAULT_INSTANCE);
    }
}
