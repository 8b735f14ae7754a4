/*
 * Describes one image for the media cache: its URL and size, plus an optional memory config that
 * Du reads when the image is queued.
 */
package com.facebook.ads.redexgen.X;

/**
 * An image for the media cache.
 */
public final class Dq {
    final String url;
    final int height;
    final int width;
    /**
     * When this stays null, Du.B only caches the image as a file and keeps nothing in memory.
     */
    @_0W
    public EB D;

    public Dq(String url, int height, int width, String requestId, String adType) {
        this.url = url;
        this.height = height;
        this.width = width;
    }
}
