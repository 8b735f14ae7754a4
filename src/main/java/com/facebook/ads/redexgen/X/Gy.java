package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Skips the touch overlay and the AdChoices view.
 */
public final class Gy implements Gx {
    @Override
    public boolean wF(View view) {
        return view instanceof N2 || view instanceof _7t;
    }
}
