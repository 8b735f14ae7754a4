package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

/**
 * Contract for rendering a native ad into a view, with the same four overloads as NativeAdView's
 * static methods: type and attributes are each optional.
 */
public interface NativeAdViewApi {
    View render(Context context, NativeAd nativeAd);

    View render(Context context, NativeAd nativeAd, NativeAdView.Type type);

    View render(Context context, NativeAd nativeAd, NativeAdView.Type type, NativeAdViewAttributes attributes);

    View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes);
}
