package com.facebook.ads.redexgen.X;

import android.util.Log;

public final class HT {
    private HT() { }

    /**
     * A debug log line of an API call.
     */
    public static void C(String method, String message, String id) {
        Log.d("FBAudienceNetwork", method + ": " + message + " [" + id + "]");
    }
}
