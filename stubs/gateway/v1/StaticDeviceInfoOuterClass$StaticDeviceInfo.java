// Stand-in for the ad SDK's generated gateway.v1 StaticDeviceInfo message (protobuf-lite): the fixed device info of an ad request; the code sets no field of it.
package gateway.v1;

public final class StaticDeviceInfoOuterClass$StaticDeviceInfo extends GatewayMessage<StaticDeviceInfoOuterClass$StaticDeviceInfo> {
    public static final StaticDeviceInfoOuterClass$StaticDeviceInfo DEFAULT_INSTANCE = new StaticDeviceInfoOuterClass$StaticDeviceInfo();

    static {
        registerDefaultInstance(StaticDeviceInfoOuterClass$StaticDeviceInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    StaticDeviceInfoOuterClass$StaticDeviceInfo newMessage() {
        return new StaticDeviceInfoOuterClass$StaticDeviceInfo();
    }

    @Override
    StaticDeviceInfoOuterClass$StaticDeviceInfo defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
