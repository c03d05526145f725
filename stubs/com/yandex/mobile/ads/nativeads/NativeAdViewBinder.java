// Stand-in for the Yandex Mobile Ads SDK's NativeAdViewBinder: which views of a NativeAdView show which assets.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;

/** Text asset views are taken as any View; text is set on those that are TextViews. */
public final class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final ImageView iconView;
    final View titleView;
    final View domainView;
    final View callToActionView;
    final View priceView;
    final View sponsoredView;
    final View ageView;
    final MediaView mediaView;
    final ImageView feedbackView;
    final View warningView;
    final View bodyView;
    final View reviewCountView;

    private NativeAdViewBinder(Builder b) {
        nativeAdView = b.nativeAdView;
        iconView = b.iconView;
        titleView = b.titleView;
        domainView = b.domainView;
        callToActionView = b.callToActionView;
        priceView = b.priceView;
        sponsoredView = b.sponsoredView;
        ageView = b.ageView;
        mediaView = b.mediaView;
        feedbackView = b.feedbackView;
        warningView = b.warningView;
        bodyView = b.bodyView;
        reviewCountView = b.reviewCountView;
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private ImageView iconView;
        private View titleView;
        private View domainView;
        private View callToActionView;
        private View priceView;
        private View sponsoredView;
        private View ageView;
        private MediaView mediaView;
        private ImageView feedbackView;
        private View warningView;
        private View bodyView;
        private View reviewCountView;

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setTitleView(View view) {
            titleView = view;
            return this;
        }

        public Builder setDomainView(View view) {
            domainView = view;
            return this;
        }

        public Builder setCallToActionView(View view) {
            callToActionView = view;
            return this;
        }

        public Builder setPriceView(View view) {
            priceView = view;
            return this;
        }

        public Builder setSponsoredView(View view) {
            sponsoredView = view;
            return this;
        }

        public Builder setAgeView(View view) {
            ageView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            feedbackView = view;
            return this;
        }

        public Builder setWarningView(View view) {
            warningView = view;
            return this;
        }

        public Builder setBodyView(View view) {
            bodyView = view;
            return this;
        }

        public Builder setReviewCountView(View view) {
            reviewCountView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
