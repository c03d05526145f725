// Stand-in for the ad SDK's generated gateway.v1 MutableData message (protobuf-lite): the SDK's mutable data; the code sets no field of it.
package gateway.v1;

/**
 * Fieldless, unlike the generated message.
 */
public final class MutableDataOuterClass$MutableData extends GatewayMessage<MutableDataOuterClass$MutableData> {
    public static final MutableDataOuterClass$MutableData DEFAULT_INSTANCE = new MutableDataOuterClass$MutableData();

    static {
        registerDefaultInstance(MutableDataOuterClass$MutableData.class, DEFAULT_INSTANCE);
    }

    @Override
    MutableDataOuterClass$MutableData newMessage() {
        return new MutableDataOuterClass$MutableData();
    }

    @Override
    MutableDataOuterClass$MutableData defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
