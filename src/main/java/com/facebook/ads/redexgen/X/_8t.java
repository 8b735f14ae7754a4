package com.facebook.ads.redexgen.X;

import android.graphics.drawable.Drawable;

/**
 * Tells the ad of its icon once the icon is set.
 */
public final class _8t implements Runnable {
    private final H3 ad;
    private final Drawable drawable;

    public _8t(_8w bannerAd, H3 ad, Drawable drawable) {
        this.ad = ad;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        ad.onDrawableLoaded(drawable);
    }
}
