/*
 * Completion for one ad's media caching. On success it tells the ad's listener that the ad loaded,
 * or, when notifyAdLoaded is false and the ad's mode is MANUAL, that its media downloaded. On
 * failure it passes the work back to the ad.
 */
package com.facebook.ads.redexgen.X;

/**
 * The media cache's completion for an ad.
 */
public final class Gr {
    private final H3 ad;
    private final _1Y adapter;
    private final boolean notifyAdLoaded;

    public Gr(H3 ad, _1Y adapter, boolean notifyAdLoaded) {
        this.ad = ad;
        this.adapter = adapter;
        this.notifyAdLoaded = notifyAdLoaded;
    }

    public void onSuccess() {
        Gs listener = ad.getListener();
        // With no listener, success reports nothing.
        if (listener == null) {
            return;
        }
        if (notifyAdLoaded) {
            listener.onAdLoaded();
        } else if (H3.mediaDownloadModeOf(ad) == _1n.MANUAL) {
            listener.bE();
        }
    }

    public void onFailure() {
        ad.onMediaLoaded(false, true);
    }
}
