/*
 * Fills in an AdResponse message, mostly byte-string payloads and tokens, plus two int version
 * fields, an error and a webview configuration. Each setter copies on write and then forwards to
 * the wrapped message, so values set after build() do not alter a message that was already built.
 * The fields are independent, and each call overwrites only its own field.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class AdResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdResponseBuilder() {
        super(AdResponseOuterClass$AdResponse.DEFAULT_INSTANCE);
    }

    /**
     * Stores the ByteString as given; ByteString is immutable, so the caller cannot change the
     * stored data afterwards.
     */
    public final void setAdData(com.google.protobuf.ByteString adData) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdData(adData);
    }

    public final void setAdDataRefreshToken(com.google.protobuf.ByteString refreshToken) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataRefreshToken(refreshToken);
    }

    /**
     * Set separately from setAdData. Nothing here keeps the version and the data in step.
     */
    public final void setAdDataVersion(int adDataVersion) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataVersion(adDataVersion);
    }

    public final void setError(ErrorOuterClass$Error error) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setError(error);
    }

    /**
     * Holds the configuration as opaque bytes; no parsing is done here.
     */
    public final void setImpressionConfiguration(com.google.protobuf.ByteString impressionConfiguration) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfiguration(impressionConfiguration);
    }

    /**
     * Set separately from setImpressionConfiguration, and stored exactly as given.
     */
    public final void setImpressionConfigurationVersion(int impressionConfigurationVersion) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfigurationVersion(impressionConfigurationVersion);
    }

    /**
     * The token is stored as raw bytes, with no check on its length or content.
     */
    public final void setTrackingToken(com.google.protobuf.ByteString trackingToken) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setTrackingToken(trackingToken);
    }

    /**
     * Unlike the byte-string fields, this field takes a structured message.
     */
    public final void setWebviewConfiguration(WebviewConfiguration$WebViewConfiguration webViewConfiguration) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setWebviewConfiguration(webViewConfiguration);
    }
}
