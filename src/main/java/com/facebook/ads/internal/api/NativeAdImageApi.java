package com.facebook.ads.internal.api;

/**
 * An ad image's URL and its width and height as integers.
 */
public interface NativeAdImageApi {
    String getUrl();

    int getWidth();

    int getHeight();
}
