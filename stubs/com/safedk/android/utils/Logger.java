// Stand-in for the SafeDK monitor runtime's logger (outside code, not served by any registry).
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() { }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
