package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The application context that the SDK's ads were made with.
 */
public final class EF {
    @_0W
    private static volatile Context applicationContext;

    private EF() { }

    public static void record(Context context) {
        applicationContext = context;
    }

    @_0W
    public static Context B() {
        return applicationContext;
    }
}
