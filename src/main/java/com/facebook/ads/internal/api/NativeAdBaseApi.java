/*
 * Contract for the internal ad behind each public native ad. It covers loading, with an optional
 * bid payload and an optional media cache flag, and reading the loaded creative's texts, images
 * and star rating. It also covers state checks, attaching listeners and touch handlers, and
 * teardown through destroy and unregisterView.
 */
package com.facebook.ads.internal.api;

import android.view.View;

import com.facebook.ads.ExtraHints;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

public interface NativeAdBaseApi {
    NativeAdBase.NativeAdLoadConfigBuilder buildLoadAdConfig();

    void destroy();

    void downloadMedia();

    NativeAdImageApi getAdChoicesIcon();

    String getAdBodyText();

    String getAdCallToAction();

    String getAdChoicesImageUrl();

    String getAdChoicesLinkUrl();

    String getAdChoicesText();

    NativeAdImageApi getAdCoverImage();

    String getAdHeadline();

    NativeAdImageApi getAdIcon();

    String getAdLinkDescription();

    String getAdSocialContext();

    NativeAdRatingApi getAdStarRating();

    String getAdTranslation();

    String getAdUntrimmedBodyText();

    String getAdvertiserName();

    String getId();

    String getPlacementId();

    String getPromotedTranslation();

    String getSponsoredTranslation();

    boolean hasCallToAction();

    boolean isAdInvalidated();

    boolean isAdLoaded();

    void onCtaBroadcast();

    void loadAd();

    void loadAd(NativeAdBase.MediaCacheFlag mediaCacheFlag);

    void loadAdFromBid(String bidPayload);

    void loadAdFromBid(String bidPayload, NativeAdBase.MediaCacheFlag mediaCacheFlag);

    /**
     * Takes the public ad along with the listener, as Gt does, so that events can be reported with
     * the app's own ad object.
     */
    void setAdListener(NativeAdListener adListener, NativeAdBase ad);

    void setExtraHints(ExtraHints extraHints);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void unregisterView();
}
