// Stand-in for the ad SDK's generated gateway.v1 WebViewConfiguration message (protobuf-lite): the web view settings of an ad response; the code sets no field of it.
package gateway.v1;

public final class WebviewConfiguration$WebViewConfiguration extends GatewayMessage<WebviewConfiguration$WebViewConfiguration> {
    public static final WebviewConfiguration$WebViewConfiguration DEFAULT_INSTANCE = new WebviewConfiguration$WebViewConfiguration();

    static {
        registerDefaultInstance(WebviewConfiguration$WebViewConfiguration.class, DEFAULT_INSTANCE);
    }

    @Override
    WebviewConfiguration$WebViewConfiguration newMessage() {
        return new WebviewConfiguration$WebViewConfiguration();
    }

    @Override
    WebviewConfiguration$WebViewConfiguration defaultMessage() {
        return DEFAULT_INSTANCE;
    }
}
