package com.facebook.ads.internal.api;

/**
 * A star rating given as a value together with the scale it is measured against.
 */
public interface NativeAdRatingApi {
    double getValue();

    double getScale();
}
