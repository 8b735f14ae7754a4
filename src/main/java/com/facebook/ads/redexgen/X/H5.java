/*
 * Holds a rating value and the scale it is measured against, exactly as given, and returns both
 * through the native-ad rating interface.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.api.NativeAdRatingApi;

public final class H5 implements NativeAdRatingApi {
    private final double value;
    private final double scale;

    public H5(double value, double scale) {
        this.value = value;
        this.scale = scale;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public double getScale() {
        return scale;
    }
}
