// Stand-in for the ad SDK's generated gateway.v1 RequestPolicy message (protobuf-lite): a retry and a timeout policy.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestPolicy extends GatewayMessage<NativeConfigurationOuterClass$RequestPolicy> {
    public static final NativeConfigurationOuterClass$RequestPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestPolicy.class, DEFAULT_INSTANCE);
    }

    private NativeConfigurationOuterClass$RequestRetryPolicy retryPolicy_;
    private NativeConfigurationOuterClass$RequestTimeoutPolicy timeoutPolicy_;

    public NativeConfigurationOuterClass$RequestRetryPolicy getRetryPolicy() {
        return retryPolicy_ == null ? NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE : retryPolicy_;
    }

    public void setRetryPolicy(NativeConfigurationOuterClass$RequestRetryPolicy value) {
        retryPolicy_ = value;
    }

    public NativeConfigurationOuterClass$RequestTimeoutPolicy getTimeoutPolicy() {
        return timeoutPolicy_ == null ? NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE : timeoutPolicy_;
    }

    public void setTimeoutPolicy(NativeConfigurationOuterClass$RequestTimeoutPolicy value) {
        timeoutPolicy_ = value;
    }

    @Override
    NativeConfigurationOuterClass$RequestPolicy newMessage() {
        return new NativeConfigurationOuterClass$RequestPolicy();
    }

    @Override
    NativeConfigurationOuterClass$RequestPolicy defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
    }

    @Override
    Object[] fields() {
        return new Object[] {"retryPolicy_", "timeoutPolicy_"};
    }
}
