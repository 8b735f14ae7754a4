/*
 * Exposes the height, value and width of the H7 that H7.B returns for the given int code, each
 * getter delegating to one H7 accessor.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.api.NativeAdViewTypeApi;

public final class _8n implements NativeAdViewTypeApi {
    private final H7 B;

    public _8n(int nativeViewType) {
        this.B = H7.B(nativeViewType);
    }

    @Override
    public int getHeight() {
        return this.B.A();
    }

    @Override
    public int getValue() {
        return this.B.B();
    }

    @Override
    public int getWidth() {
        return this.B.C();
    }
}
