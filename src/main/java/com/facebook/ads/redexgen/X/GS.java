package com.facebook.ads.redexgen.X;

/**
 * A page to prefetch, fetched with the given user agent.
 */
public final class GS {
    final String url;
    final String userAgent;

    public GS(String url, String userAgent) {
        this.url = url;
        this.userAgent = userAgent;
    }
}
