package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.WebviewConfiguration$WebViewConfiguration;

/**
 * Builder for AdResponse. Every setter copies the instance before writing, so responses built
 * earlier stay unchanged.
 */
public final class AdResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdResponseBuilder() {
        super(AdResponseOuterClass$AdResponse.DEFAULT_INSTANCE);
    }

    public final void setAdData2(com.google.protobuf.ByteString adData) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdData(adData);
    }

    public final void setAdDataRefreshToken2(com.google.protobuf.ByteString refreshToken) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataRefreshToken(refreshToken);
    }

    /**
     * Set separately from setAdData2. Nothing here keeps the version and the data in step.
     */
    public final void setAdDataVersion2(int i) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataVersion(i);
    }

    public final void setError2(ErrorOuterClass$Error error) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setError(error);
    }

    public final void setImpressionConfiguration2(com.google.protobuf.ByteString impressionConfiguration) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfiguration(impressionConfiguration);
    }

    /**
     * Set separately from setImpressionConfiguration2, and stored exactly as given.
     */
    public final void setImpressionConfigurationVersion2(int i) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfigurationVersion(i);
    }

    public final void setTrackingToken2(com.google.protobuf.ByteString trackingToken) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setTrackingToken(trackingToken);
    }

    public final void setWebviewConfiguration2(WebviewConfiguration$WebViewConfiguration webViewConfiguration) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setWebviewConfiguration(webViewConfiguration);
    }
}
