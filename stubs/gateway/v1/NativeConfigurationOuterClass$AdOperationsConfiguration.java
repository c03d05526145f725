// Stand-in for the ad SDK's generated gateway.v1 AdOperationsConfiguration message (protobuf-lite): the ad operations settings; the code sets no field of it.
package gateway.v1;

/**
 * Declares no fields, unlike the generated message.
 */
public final class NativeConfigurationOuterClass$AdOperationsConfiguration extends GatewayMessage<NativeConfigurationOuterClass$AdOperationsConfiguration> {
    public static final NativeConfigurationOuterClass$AdOperationsConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$AdOperationsConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$AdOperationsConfiguration.class, DEFAULT_INSTANCE);
    }

    @Override
    NativeConfigurationOuterClass$AdOperationsConfiguration newMessage() {
        return new NativeConfigurationOuterClass$AdOperationsConfiguration();
    }

    @Override
    NativeConfigurationOuterClass$AdOperationsConfiguration defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
