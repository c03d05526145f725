// Stand-in for the ad SDK's generated gateway.v1 RequestRetryPolicy message (protobuf-lite): how a request is retried.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestRetryPolicy extends GatewayMessage<NativeConfigurationOuterClass$RequestRetryPolicy> {
    public static final NativeConfigurationOuterClass$RequestRetryPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestRetryPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestRetryPolicy.class, DEFAULT_INSTANCE);
    }

    private int maxDuration_;
    private int retryWaitBase_;
    private float retryJitterPct_;
    private boolean shouldStoreLocally_;

    public int getMaxDuration() {
        return maxDuration_;
    }

    public void setMaxDuration(int value) {
        maxDuration_ = value;
    }

    public int getRetryWaitBase() {
        return retryWaitBase_;
    }

    public void setRetryWaitBase(int value) {
        retryWaitBase_ = value;
    }

    public float getRetryJitterPct() {
        return retryJitterPct_;
    }

    public void setRetryJitterPct(float value) {
        retryJitterPct_ = value;
    }

    public boolean getShouldStoreLocally() {
        return shouldStoreLocally_;
    }

    public void setShouldStoreLocally(boolean value) {
        shouldStoreLocally_ = value;
    }

    @Override
    NativeConfigurationOuterClass$RequestRetryPolicy newMessage() {
        return new NativeConfigurationOuterClass$RequestRetryPolicy();
    }

    @Override
    NativeConfigurationOuterClass$RequestRetryPolicy defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0001\u0004\u0007";
    }

    @Override
    Object[] fields() {
        return new Object[] {"maxDuration_", "retryWaitBase_", "retryJitterPct_", "shouldStoreLocally_"};
    }
}
