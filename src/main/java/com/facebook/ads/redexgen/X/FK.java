/*
 * Reads viewability settings and the request id from the placement JSON, each with a default when
 * the key is absent.
 */
package com.facebook.ads.redexgen.X;

import org.json.JSONObject;

/**
 * The placement definition that the ad server sends with its ads.
 */
public final class FK {
    private final JSONObject json;

    public FK(JSONObject json) {
        this.json = json;
    }

    public int C() {
        // optInt also falls back to its default when the value cannot be read as a number; the
        // defaults are 1 for duration, 0 for min, 1000 for max and 0 for percent.
        return json.optInt("viewability_duration", 1);
    }

    public int J() {
        return json.optInt("min_viewability", 0);
    }

    public int K() {
        return json.optInt("max_viewability", 1000);
    }

    public int L() {
        return json.optInt("viewability_percent", 0);
    }

    public String G() {
        return json.optString("request_id");
    }
}
