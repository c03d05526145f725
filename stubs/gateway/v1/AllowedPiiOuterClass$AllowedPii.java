// Stand-in for the ad SDK's generated gateway.v1 AllowedPii message (protobuf-lite): which device ids may be sent.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class AllowedPiiOuterClass$AllowedPii extends GatewayMessage<AllowedPiiOuterClass$AllowedPii> {
    public static final AllowedPiiOuterClass$AllowedPii DEFAULT_INSTANCE = new AllowedPiiOuterClass$AllowedPii();

    static {
        registerDefaultInstance(AllowedPiiOuterClass$AllowedPii.class, DEFAULT_INSTANCE);
    }

    private boolean idfa_;
    private boolean idfv_;

    public boolean getIdfa() {
        return idfa_;
    }

    public void setIdfa(boolean value) {
        idfa_ = value;
    }

    public boolean getIdfv() {
        return idfv_;
    }

    public void setIdfv(boolean value) {
        idfv_ = value;
    }

    @Override
    AllowedPiiOuterClass$AllowedPii newMessage() {
        return new AllowedPiiOuterClass$AllowedPii();
    }

    @Override
    AllowedPiiOuterClass$AllowedPii defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007";
    }

    @Override
    Object[] fields() {
        return new Object[] {"idfa_", "idfv_"};
    }
}
