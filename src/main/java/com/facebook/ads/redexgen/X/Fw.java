/*
 * Reads a boolean from the app manifest's meta-data and falls back to a default when the package
 * info or the meta-data bundle is missing; r applies this to the debug overlay key, which is off
 * by default.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The debug overlay switch, from the app's manifest meta-data.
 */
public final class Fw {
    private Fw() { }

    public static boolean r(Context context) {
        return metaData(context, "com.facebook.ads.DEBUG_OVERLAY", false);
    }

    static boolean metaData(Context context, String name, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A key that is absent from the bundle, or holds a non-boolean value, yields the
            // default.
            return info.metaData == null ? defaultValue : info.metaData.getBoolean(name, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
