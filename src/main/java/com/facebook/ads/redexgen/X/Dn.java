package com.facebook.ads.redexgen.X;

/**
 * The ad that a media cache completion belongs to.
 */
public final class Dn {
    final String requestId;

    public Dn(String requestId, String adType) {
        this.requestId = requestId;
    }
}
