// Stand-in for the ad SDK's generated gateway.v1 FeatureFlags message (protobuf-lite): the SDK's feature flags; the code sets no field of it.
package gateway.v1;

/**
 * Declares no fields, unlike the generated message.
 */
public final class NativeConfigurationOuterClass$FeatureFlags extends GatewayMessage<NativeConfigurationOuterClass$FeatureFlags> {
    public static final NativeConfigurationOuterClass$FeatureFlags DEFAULT_INSTANCE = new NativeConfigurationOuterClass$FeatureFlags();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$FeatureFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    NativeConfigurationOuterClass$FeatureFlags newMessage() {
        return new NativeConfigurationOuterClass$FeatureFlags();
    }

    @Override
    NativeConfigurationOuterClass$FeatureFlags defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
