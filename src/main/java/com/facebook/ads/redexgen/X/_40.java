package com.facebook.ads.redexgen.X;

import android.content.Context;

/**
 * The in-app AdChoices switch, from the app's manifest meta-data.
 */
public final class _40 {
    private _40() { }

    public static boolean Q(Context context, boolean defaultValue) {
        return Fw.metaData(context, "com.facebook.ads.IN_APP_AD_CHOICES", defaultValue);
    }
}
