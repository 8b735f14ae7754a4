/*
 * Holds the system display density, read once when the class initialises.
 */
package com.facebook.ads.redexgen.X;

import android.content.res.Resources;

public final class KE {
    /**
     * The display density.
     */
    public static final float B = Resources.getSystem().getDisplayMetrics().density;

    private KE() { }
}
