package com.facebook.ads.redexgen.X;

import android.view.View;

/**
 * Tells which views registration skips when it collects the clickable views.
 */
public interface Gx {
    boolean wF(View view);
}
