package com.facebook.ads.redexgen.X;

/**
 * A video for the media cache.
 */
public final class Ds {
    final String url;

    public Ds(String url, String requestId, String adType) {
        this.url = url;
    }
}
