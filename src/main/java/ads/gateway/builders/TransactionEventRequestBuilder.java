/*
 * Starts a TransactionEventRequest builder from the default instance. It defines no setters, so
 * fields can only be set through inherited builder methods such as mergeFrom.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

public final class TransactionEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TransactionEventRequestBuilder() {
        super(TransactionEventRequestOuterClass$TransactionEventRequest.DEFAULT_INSTANCE);
    }
}
