/*
 * Callbacks an app gets for a native ad: loaded, error, click, impression logging and media
 * downloaded, each given the ad.
 */
package com.facebook.ads;

import com.facebook.ads.redexgen.X.HE;

public interface NativeAdListener {
    void onAdLoaded(NativeAdBase ad);

    void onError(NativeAdBase ad, HE error);

    void onAdClicked(NativeAdBase ad);

    void onLoggingImpression(NativeAdBase ad);

    void onMediaDownloaded(NativeAdBase ad);
}
