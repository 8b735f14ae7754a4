/*
 * Exposes an ad view type as a height, a width and an integer value.
 */
package com.facebook.ads.internal.api;

public interface NativeAdViewTypeApi {
    int getHeight();

    int getValue();

    int getWidth();
}
