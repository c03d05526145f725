// Stand-in for the ad SDK's generated gateway.v1 TransactionEventRequest message (protobuf-lite): a transaction event request; the code sets no field of it.
package gateway.v1;

public final class TransactionEventRequestOuterClass$TransactionEventRequest extends GatewayMessage<TransactionEventRequestOuterClass$TransactionEventRequest> {
    public static final TransactionEventRequestOuterClass$TransactionEventRequest DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionEventRequest();

    static {
        registerDefaultInstance(TransactionEventRequestOuterClass$TransactionEventRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    TransactionEventRequestOuterClass$TransactionEventRequest newMessage() {
        return new TransactionEventRequestOuterClass$TransactionEventRequest();
    }

    @Override
    TransactionEventRequestOuterClass$TransactionEventRequest defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
