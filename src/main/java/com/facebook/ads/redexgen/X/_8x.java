/*
 * Renders a NativeBannerAd into a NativeAdLayout sized for a NativeBannerAdView.Type, using a new
 * _8C binder. The three-argument render passes null attributes. The four-argument render replaces
 * any thrown error with the view that MK.B returns.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.facebook.ads.internal.api.NativeBannerAdViewApi;

public final class _8x implements NativeBannerAdViewApi {

    private static View B(Context applicationContext, NativeBannerAd nativeBannerAd, NativeBannerAdView.Type nativeViewType, @_0W NativeAdViewAttributes nativeAdViewAttributes) {
        // Null attributes fall back to a fresh NativeAdViewAttributes. Only the view type is
        // written to the internal H3, and the attributes go straight to the binder.
        NativeAdViewAttributes attributes = (nativeAdViewAttributes == null) ? new NativeAdViewAttributes() : nativeAdViewAttributes;
        ((H3) nativeBannerAd.getInternalNativeAd()).setNativeViewType(H7.B(nativeViewType.getEnumCode()));

        _8C layoutBinder = new _8C();
        NativeAdLayout layout = new NativeAdLayout(applicationContext, layoutBinder);
        layoutBinder.E(applicationContext, nativeBannerAd, (H6) attributes.getInternalAttributes(), layout);
        // Height is the type's height times KE.B, truncated, and width matches the parent.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (nativeViewType.getHeight() * KE.B)));

        return layout;
    }

    @Override
    public View render(Context applicationContext, NativeBannerAd nativeBannerAd, NativeBannerAdView.Type nativeAdViewType) {
        return this.render(applicationContext, nativeBannerAd, nativeAdViewType, null);
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public View render(Context applicationContext, NativeBannerAd nativeBannerAd, NativeBannerAdView.Type nativeAdViewType, @_0W NativeAdViewAttributes nativeAdViewAttributes) {
        View view;
        try {
            view = B(applicationContext, nativeBannerAd, nativeAdViewType, nativeAdViewAttributes);
        } catch (Throwable e) {
            view = MK.B(applicationContext, e);
        }

        return view;
    }
}
