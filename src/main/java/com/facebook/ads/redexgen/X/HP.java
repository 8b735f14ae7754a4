package com.facebook.ads.redexgen.X;

import org.json.JSONException;
import org.json.JSONObject;

public final class HP {
    private HP() { }

    /**
     * The template that a bid payload names, or null when the payload cannot be read.
     */
    @_0W
    public static HK B(String bidPayload) {
        try {
            int id = new JSONObject(bidPayload).getInt("template");
            for (HK template : HK.values()) {
                if (template.getId() == id) {
                    return template;
                }
            }
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        return null;
    }
}
