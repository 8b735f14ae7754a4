/*
 * Holds an ad image's URL and its pixel width and height exactly as given, and returns them
 * through the native-ad image interface; nothing here checks or loads them.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.api.NativeAdImageApi;

public final class H4 implements NativeAdImageApi {
    private final String url;
    private final int width;
    private final int height;

    public H4(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
