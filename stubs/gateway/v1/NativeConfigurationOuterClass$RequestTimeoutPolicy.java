// Stand-in for the ad SDK's generated gateway.v1 RequestTimeoutPolicy message (protobuf-lite): the connect, read and write timeouts.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestTimeoutPolicy extends GatewayMessage<NativeConfigurationOuterClass$RequestTimeoutPolicy> {
    public static final NativeConfigurationOuterClass$RequestTimeoutPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestTimeoutPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestTimeoutPolicy.class, DEFAULT_INSTANCE);
    }

    private int connectTimeoutMs_;
    private int readTimeoutMs_;
    private int writeTimeoutMs_;

    public int getConnectTimeoutMs() {
        return connectTimeoutMs_;
    }

    public void setConnectTimeoutMs(int value) {
        connectTimeoutMs_ = value;
    }

    public int getReadTimeoutMs() {
        return readTimeoutMs_;
    }

    public void setReadTimeoutMs(int value) {
        readTimeoutMs_ = value;
    }

    public int getWriteTimeoutMs() {
        return writeTimeoutMs_;
    }

    public void setWriteTimeoutMs(int value) {
        writeTimeoutMs_ = value;
    }

    @Override
    NativeConfigurationOuterClass$RequestTimeoutPolicy newMessage() {
        return new NativeConfigurationOuterClass$RequestTimeoutPolicy();
    }

    @Override
    NativeConfigurationOuterClass$RequestTimeoutPolicy defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004";
    }

    @Override
    Object[] fields() {
        return new Object[] {"connectTimeoutMs_", "readTimeoutMs_", "writeTimeoutMs_"};
    }
}
