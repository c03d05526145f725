/*
 * Builds a BannerSize message from a width and a height; each setter copies on write before
 * storing its int, and no value is range-checked here.
 */
package ads.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$BannerSize;

public final class BannerSizeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BannerSizeBuilder() {
        super(AdRequestOuterClass$BannerSize.DEFAULT_INSTANCE);
    }

    public final void setHeight(int height) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setHeight(height);
    }

    public final void setWidth(int width) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setWidth(width);
    }
}
