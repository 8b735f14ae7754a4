/*
 * When the ad becomes viewable, this first logs the impression through the ad's helper, then
 * notifies the ad's weakly held viewability listener. Each step is skipped when its target is
 * absent or the reference has been cleared.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The ad's viewability callback: logs the impression and tells the viewability listener.
 */
public final class Gw implements _1v {
    private final H3 ad;

    public Gw(H3 ad, View view, boolean isImageBanner) {
        this.ad = ad;
    }

    @Override
    public void onViewable() {
        _1p helper = H3.viewabilityHelperOf(ad);
        if (helper != null) {
            helper.logImpression();
        }
        WeakReference<_1v> listener = H3.viewabilityListenerOf(ad);
        if (listener != null && listener.get() != null) {
            listener.get().onViewable();
        }
    }
}
