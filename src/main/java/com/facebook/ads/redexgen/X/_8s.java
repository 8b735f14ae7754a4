package com.facebook.ads.redexgen.X;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Where the icon's background load ends: the icon as the ImageView's background, told to the ad.
 */
public final class _8s {
    private final _8w bannerAd;
    private final ImageView imageView;
    final H3 ad;

    public _8s(_8w bannerAd, ImageView imageView, H3 ad) {
        this.bannerAd = bannerAd;
        this.imageView = imageView;
        this.ad = ad;
    }

    public void onIconLoaded(@_0W Drawable drawable) {
        if (drawable == null) {
            ad.onDrawableLoaded(null);
            return;
        }
        _8w.B(drawable, imageView);
        new _8t(bannerAd, ad, drawable).run();
    }
}
