// Stand-in for the ad SDK's generated gateway.v1 DynamicDeviceInfo message (protobuf-lite): the changing device info of an ad request; the code sets no field of it.
package gateway.v1;

/**
 * Declares no fields, unlike the generated message.
 */
public final class DynamicDeviceInfoOuterClass$DynamicDeviceInfo extends GatewayMessage<DynamicDeviceInfoOuterClass$DynamicDeviceInfo> {
    public static final DynamicDeviceInfoOuterClass$DynamicDeviceInfo DEFAULT_INSTANCE = new DynamicDeviceInfoOuterClass$DynamicDeviceInfo();

    static {
        registerDefaultInstance(DynamicDeviceInfoOuterClass$DynamicDeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    DynamicDeviceInfoOuterClass$DynamicDeviceInfo newMessage() {
        return new DynamicDeviceInfoOuterClass$DynamicDeviceInfo();
    }

    @Override
    DynamicDeviceInfoOuterClass$DynamicDeviceInfo defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
