// Stand-in for the ad SDK's generated gateway.v1 AdResponse message (protobuf-lite): the gateway's answer to an ad request.
// Fields from the setters the builders call; field numbers are placeholders.
package gateway.v1;

import com.google.protobuf.ByteString;

public final class AdResponseOuterClass$AdResponse extends GatewayMessage<AdResponseOuterClass$AdResponse> {
    public static final AdResponseOuterClass$AdResponse DEFAULT_INSTANCE = new AdResponseOuterClass$AdResponse();

    static {
        registerDefaultInstance(AdResponseOuterClass$AdResponse.class, DEFAULT_INSTANCE);
    }

    private ByteString adData_ = ByteString.EMPTY;
    private int adDataVersion_;
    private ByteString trackingToken_ = ByteString.EMPTY;
    private ByteString impressionConfiguration_ = ByteString.EMPTY;
    private int impressionConfigurationVersion_;
    private WebviewConfiguration$WebViewConfiguration webviewConfiguration_;
    private ErrorOuterClass$Error error_;
    private ByteString adDataRefreshToken_ = ByteString.EMPTY;

    public ByteString getAdData() {
        return adData_;
    }

    public void setAdData(ByteString value) {
        adData_ = value;
    }

    public int getAdDataVersion() {
        return adDataVersion_;
    }

    public void setAdDataVersion(int value) {
        adDataVersion_ = value;
    }

    public ByteString getTrackingToken() {
        return trackingToken_;
    }

    public void setTrackingToken(ByteString value) {
        trackingToken_ = value;
    }

    public ByteString getImpressionConfiguration() {
        return impressionConfiguration_;
    }

    public void setImpressionConfiguration(ByteString value) {
        impressionConfiguration_ = value;
    }

    public int getImpressionConfigurationVersion() {
        return impressionConfigurationVersion_;
    }

    public void setImpressionConfigurationVersion(int value) {
        impressionConfigurationVersion_ = value;
    }

    public WebviewConfiguration$WebViewConfiguration getWebviewConfiguration() {
        return webviewConfiguration_ == null ? WebviewConfiguration$WebViewConfiguration.DEFAULT_INSTANCE : webviewConfiguration_;
    }

    public void setWebviewConfiguration(WebviewConfiguration$WebViewConfiguration value) {
        webviewConfiguration_ = value;
    }

    public ErrorOuterClass$Error getError() {
        return error_ == null ? ErrorOuterClass$Error.DEFAULT_INSTANCE : error_;
    }

    public void setError(ErrorOuterClass$Error value) {
        error_ = value;
    }

    public ByteString getAdDataRefreshToken() {
        return adDataRefreshToken_;
    }

    public void setAdDataRefreshToken(ByteString value) {
        adDataRefreshToken_ = value;
    }

    @Override
    AdResponseOuterClass$AdResponse newMessage() {
        return new AdResponseOuterClass$AdResponse();
    }

    @Override
    AdResponseOuterClass$AdResponse defaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    String info() {
        return "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\n\u0004\n\u0005\u0004\u0006\t\u0007\t\b\n";
    }

    @Override
    Object[] fields() {
        return new Object[] {"adData_", "adDataVersion_", "trackingToken_", "impressionConfiguration_", "impressionConfigurationVersion_", "webviewConfiguration_", "error_", "adDataRefreshToken_"};
    }
}
