/*
 * Native ad for the banner format. It builds its base from a placement id, then wraps the base's
 * internal ad in a banner API object that handles view registration. Each registration overload
 * forwards unchanged. The icon may be an ImageView or a MediaView, and a list of clickable views
 * is optional.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.NativeBannerAdApi;
import com.facebook.ads.redexgen.X._8w;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    private final NativeBannerAdApi nativeBannerAdApi;

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
        // Must follow super, because the internal ad that getInternalNativeAd returns is set only
        // by the base constructor.
        this.nativeBannerAdApi = new _8w(getInternalNativeAd());
    }

    public void registerViewForInteraction(View adView, ImageView iconView) {
        nativeBannerAdApi.registerViewForInteraction(adView, iconView);
    }

    public void registerViewForInteraction(View adView, ImageView iconView, List<View> clickableViews) {
        nativeBannerAdApi.registerViewForInteraction(adView, iconView, clickableViews);
    }

    public void registerViewForInteraction(View adView, MediaView iconView) {
        nativeBannerAdApi.registerViewForInteraction(adView, iconView);
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
        nativeBannerAdApi.registerViewForInteraction(adView, iconView, clickableViews);
    }
}
