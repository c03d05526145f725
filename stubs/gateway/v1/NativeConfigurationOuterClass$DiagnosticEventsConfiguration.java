// Stand-in for the ad SDK's generated gateway.v1 DiagnosticEventsConfiguration message (protobuf-lite): the diagnostic event batching settings.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class NativeConfigurationOuterClass$DiagnosticEventsConfiguration extends GatewayMessage<NativeConfigurationOuterClass$DiagnosticEventsConfiguration> {
    public static final NativeConfigurationOuterClass$DiagnosticEventsConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$DiagnosticEventsConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.class, DEFAULT_INSTANCE);
    }

    private boolean enabled_;
    private int maxBatchSize_;
    private int maxBatchIntervalMs_;
    private boolean ttmEnabled_;

    public boolean getEnabled() {
        return enabled_;
    }

    public void setEnabled(boolean value) {
        enabled_ = value;
    }

    public int getMaxBatchSize() {
        return maxBatchSize_;
    }

    public void setMaxBatchSize(int value) {
        maxBatchSize_ = value;
    }

    public int getMaxBatchIntervalMs() {
        return maxBatchIntervalMs_;
    }

    public void setMaxBatchIntervalMs(int value) {
        maxBatchIntervalMs_ = value;
    }

    public boolean getTtmEnabled() {
        return ttmEnabled_;
    }

    public void setTtmEnabled(boolean value) {
        ttmEnabled_ = value;
    }

    @Override
    NativeConfigurationOuterClass$DiagnosticEventsConfiguration newMessage() {
        return new NativeConfigurationOuterClass$DiagnosticEventsConfiguration();
    }

    @Override
    NativeConfigurationOuterClass$DiagnosticEventsConfiguration defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0004\u0003\u0004\u0004\u0007";
    }

    @Override
    Object[] fields() {
        return new Object[] {"enabled_", "maxBatchSize_", "maxBatchIntervalMs_", "ttmEnabled_"};
    }
}
