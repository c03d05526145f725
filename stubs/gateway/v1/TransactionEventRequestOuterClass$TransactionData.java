// Stand-in for the ad SDK's generated gateway.v1 TransactionData message (protobuf-lite): one purchase transaction; the code sets no field of it.
package gateway.v1;

public final class TransactionEventRequestOuterClass$TransactionData extends GatewayMessage<TransactionEventRequestOuterClass$TransactionData> {
    public static final TransactionEventRequestOuterClass$TransactionData DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionData();

    static {
        registerDefaultInstance(TransactionEventRequestOuterClass$TransactionData.class, DEFAULT_INSTANCE);
    }

    @Override
    TransactionEventRequestOuterClass$TransactionData newMessage() {
        return new TransactionEventRequestOuterClass$TransactionData();
    }

    @Override
    TransactionEventRequestOuterClass$TransactionData defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
