package com.facebook.ads.internal.api;

import android.view.View;

import com.facebook.ads.NativeAdBase;

/**
 * Marks a component view with the tag naming its role in a native ad.
 */
public interface NativeComponentTagApi {
    void tagView(View componentView, NativeAdBase.NativeComponentTag nativeComponentTag);
}
