/*
 * Wraps one ad's JSON object and reads each field only when asked, turning missing or JSON-null
 * values into null or a default. The clickable views are kept in a list that h replaces and j
 * empties. onClick passes the click URL, with the click data added, to GK.ping, opens the ad's
 * link and then tells the listener; logImpression acts on its first call only.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One loaded ad, read from the ad server's JSON for it; it reports its clicks and its impression.
 */
public final class _1Y {
    private final Context context;
    private final JSONObject json;
    private final List<View> registeredViews = new ArrayList<>();
    @_0W
    private _1q listener;
    private boolean impressionLogged;

    public _1Y(Context context, JSONObject json) {
        this.context = context;
        this.json = json;
    }

    @_0W
    private String text(String name) {
        // isNull is true both for a missing key and for an explicit JSON null, so both give null
        // here.
        return json.isNull(name) ? null : json.optString(name, null);
    }

    @_0W
    private H4 image(String name) {
        JSONObject image = json.optJSONObject(name);
        // A missing url, width or height falls back to empty text or 0, so a partial image object
        // still gives an image.
        return image == null ? null : new H4(image.optString("url"), image.optInt("width"), image.optInt("height"));
    }

    @_0W
    public String O(String name) {
        return text(name);
    }

    @_0W
    public String B() {
        String body = text("body");
        // Trimming removes surrounding whitespace, so "  Buy now " reads as "Buy now".
        return body == null ? null : body.trim();
    }

    @_0W
    public H4 C() {
        return image("ad_choices_icon");
    }

    @_0W
    public H4 F() {
        return image("cover");
    }

    @_0W
    public H4 G() {
        return image("icon");
    }

    @_0W
    public H5 H() {
        JSONObject rating = json.optJSONObject("rating");
        return rating == null ? null : new H5(rating.optDouble("value"), rating.optDouble("scale"));
    }

    @_0W
    public String D() {
        return text("ad_choices_link");
    }

    @_0W
    public String E() {
        return text("ad_choices_text");
    }

    public H9 P() {
        // Only the exact text "ON" selects ON; any other value, or no value, gives DEFAULT.
        return "ON".equals(text("ad_choices_placement")) ? H9.ON : H9.DEFAULT;
    }

    @_0W
    public String Q() {
        return text("link");
    }

    @_0W
    public String DC() {
        return text("media_url");
    }

    @_0W
    public String S() {
        return text("video_url");
    }

    @_0W
    public List<H3> J() {
        JSONArray related = json.optJSONArray("related");
        // No related array gives null, while an empty array gives an empty list; each entry
        // becomes its own ad over a new wrapper, with null as the third argument.
        if (related == null) {
            return null;
        }
        List<H3> ads = new ArrayList<>();
        for (int i = 0; i < related.length(); i++) {
            ads.add(new H3(context, new _1Y(context, related.optJSONObject(i)), null, H3.createViewTraversalPredicate()));
        }
        return ads;
    }

    public String M() {
        return json.optString("request_id");
    }

    public int I() {
        return json.optInt("ad_choices_icon_type");
    }

    public int K() {
        return json.optInt("width");
    }

    public int L() {
        return json.optInt("height");
    }

    /**
     * The viewability bounds default to 0 and 1000 when the ad leaves them out.
     */
    public int T() {
        return json.optInt("min_viewability", 0);
    }

    public int U() {
        return json.optInt("max_viewability", 1000);
    }

    public boolean V() {
        return text("call_to_action") != null;
    }

    public boolean W() {
        return true;
    }

    public boolean X() {
        return json.optBoolean("media_cached");
    }

    /**
     * Replaces the clickable views rather than adding to them; the first argument is not kept.
     */
    public void h(View view, List<View> clickableViews) {
        registeredViews.clear();
        registeredViews.addAll(clickableViews);
    }

    public void j() {
        registeredViews.clear();
    }

    public void i(_1q listener) {
        this.listener = listener;
    }

    /**
     * A click: the click ping with the click data, the ad's link in the browser, the listener.
     */
    public void onClick(Map<String, String> clickData) {
        String clickUrl = text("click_url");
        if (clickUrl != null) {
            Uri.Builder ping = Uri.parse(clickUrl).buildUpon();
            // Each click data pair becomes a query parameter, so {x=5} turns .../c into .../c?x=5
            // before the ping.
            for (Map.Entry<String, String> entry : clickData.entrySet()) {
                ping.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            GK.ping(ping.build().toString());
        }
        // The link opens even when there is no click URL, and the listener is told last.
        if (Q() != null) {
            KZ.B(new KZ(), context, Uri.parse(Q()), DC());
        }
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * The impression: pinged once, then told to the listener.
     */
    public void logImpression() {
        // The flag turns repeat calls into no-ops, so the ping and the listener run at most once
        // for each wrapper.
        if (impressionLogged) {
            return;
        }
        impressionLogged = true;
        GK.ping(text("impression_url"));
        if (listener != null) {
            listener.onLoggingImpression();
        }
    }
}
