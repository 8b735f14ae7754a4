/*
 * Bridges the internal listener to the app's NativeAdListener. Each event calls the matching app
 * method and passes the public ad given at construction, not the internal one.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

/**
 * Forwards the ad's events to the app's listener, with the app's ad object.
 */
public final class Gt extends Gs {
    private final H3 ad;
    private final NativeAdListener listener;
    private final NativeAdBase nativeAd;

    public Gt(H3 ad, NativeAdListener listener, NativeAdBase nativeAd) {
        this.ad = ad;
        this.listener = listener;
        this.nativeAd = nativeAd;
    }

    /**
     * AE maps to onError, and bE below maps to onMediaDownloaded.
     */
    @Override
    public void AE(HE error) {
        listener.onError(nativeAd, error);
    }

    @Override
    public void bE() {
        listener.onMediaDownloaded(nativeAd);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(nativeAd);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked(nativeAd);
    }

    @Override
    public void onLoggingImpression() {
        listener.onLoggingImpression(nativeAd);
    }
}
