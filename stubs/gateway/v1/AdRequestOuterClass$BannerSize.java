// Stand-in for the ad SDK's generated gateway.v1 BannerSize message (protobuf-lite): the banner width and height of an ad request.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

public final class AdRequestOuterClass$BannerSize extends GatewayMessage<AdRequestOuterClass$BannerSize> {
    public static final AdRequestOuterClass$BannerSize DEFAULT_INSTANCE = new AdRequestOuterClass$BannerSize();

    static {
        registerDefaultInstance(AdRequestOuterClass$BannerSize.class, DEFAULT_INSTANCE);
    }

    private int width_;
    private int height_;

    public int getWidth() {
        return width_;
    }

    public void setWidth(int value) {
        width_ = value;
    }

    public int getHeight() {
        return height_;
    }

    public void setHeight(int value) {
        height_ = value;
    }

    @Override
    AdRequestOuterClass$BannerSize newMessage() {
        return new AdRequestOuterClass$BannerSize();
    }

    @Override
    AdRequestOuterClass$BannerSize defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
    }

    @Override
    Object[] fields() {
        return new Object[] {"width_", "height_"};
    }
}
