/*
 * Builds the request URL from the request and the bid, fetches it with GK.get and the user agent
 * on a new thread, and parses the JSON reply into one wrapper per ad plus an FK built from the
 * placement object. Success or failure is then posted to the main thread. A listener set with N
 * must be in place by the time that post runs, or the answer is dropped; R(true) also drops any
 * answer not yet delivered.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.settings.AdInternalSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends one ad request to the ad server on a background thread and answers on the main thread.
 */
public final class _36 {
    private final Context context;
    private final _2p request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private _35 listener;
    @_0W
    private volatile FK placementDefinition;
    private volatile boolean loaded;
    private volatile boolean cancelled;

    public _36(Context context, _2p request) {
        this.context = context;
        this.request = request;
    }

    public void N(_35 listener) {
        this.listener = listener;
    }

    public void G(@_0W String bidPayload) {
        Uri.Builder url = Uri.parse(AdInternalSettings.getUrlPrefix()).buildUpon()
                .appendQueryParameter("placement_id", request.placementId)
                .appendQueryParameter("template", String.valueOf(request.template.getId()))
                .appendQueryParameter("placement_type", request.placementType.name())
                .appendQueryParameter("media_cache", request.mediaCacheFlag.name())
                .appendQueryParameter("count", String.valueOf(request.adCount));
        // Optional values are left out entirely when null, instead of being sent as empty
        // parameters.
        appendIfSet(url, "request_id", request.requestId);
        appendIfSet(url, "extra_hints", request.extraHints);
        appendIfSet(url, "mediation", request.mediationData);
        appendIfSet(url, "bid", bidPayload);
        // The user agent is read here on the calling thread, before the background thread starts.
        final String userAgent = GK.E(context);
        new Thread(() -> load(url.build().toString(), userAgent)).start();
    }

    private static void appendIfSet(Uri.Builder url, String name, @_0W String value) {
        if (value != null) {
            url.appendQueryParameter(name, value);
        }
    }

    private void load(String url, String userAgent) {
        try {
            JSONObject response = new JSONObject(new String(GK.get(url, userAgent), StandardCharsets.UTF_8));
            JSONArray ads = response.optJSONArray("ads");
            // A missing or empty ads array is a no-fill failure, carrying the server's error text
            // when it sent one.
            if (ads == null || ads.length() == 0) {
                answer(null, HE.C(AdErrorType.NO_FILL, response.optString("error", AdErrorType.NO_FILL.getDefaultErrorMessage())));
                return;
            }
            JSONObject placement = response.optJSONObject("placement");
            // A missing placement object gives an FK built from an empty JSON object, so F()
            // returns non-null once any success has been answered.
            placementDefinition = new FK(placement == null ? new JSONObject() : placement);
            List<_1Y> adapters = new ArrayList<>();
            for (int i = 0; i < ads.length(); i++) {
                adapters.add(new _1Y(context, ads.getJSONObject(i)));
            }
            answer(adapters, null);
        } catch (IOException | JSONException e) {
            answer(null, HE.C(AdErrorType.NETWORK_ERROR, e.toString()));
        }
    }

    private void answer(@_0W List<_1Y> adapters, @_0W HE error) {
        mainHandler.post(() -> {
            // Checked on the main thread just before delivery, so a cancel that comes after the
            // post but before it runs still drops the answer.
            if (cancelled || listener == null) {
                return;
            }
            if (adapters != null) {
                loaded = true;
                listener.onSuccess(adapters);
            } else {
                listener.onFailure(error);
            }
        });
    }

    @_0W
    public FK F() {
        return placementDefinition;
    }

    /**
     * True until ads have loaded, and once the load is cancelled.
     */
    public boolean H() {
        // Before any success this returns true; after a success with no cancel it returns false.
        return !loaded || cancelled;
    }

    public void R(boolean cancel) {
        this.cancelled = cancel;
    }
}
