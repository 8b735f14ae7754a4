/*
 * Requests several ads for one placement through a controller. When the controller reports
 * success, the manager rebuilds its list of public ads from the controller's ads, resets the
 * rotation and marks itself loaded, then tells the listener. A failure is only passed to the
 * listener, so earlier ads and the loaded flag stay as they were. nextNativeAd cycles through the
 * current list.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.redexgen.X.H3;
import com.facebook.ads.redexgen.X.HE;
import com.facebook.ads.redexgen.X._1Y;
import com.facebook.ads.redexgen.X._35;
import com.facebook.ads.redexgen.X._3B;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads several native ads of one placement at once and hands them out in turn.
 */
public class NativeAdsManager {
    private final Context context;
    private final _3B controller;
    private final List<NativeAd> nativeAds = new ArrayList<>();
    private Listener listener;
    private boolean loaded;
    private int nextIndex;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        // The success callback ignores its adapter list and reads controller.ads instead.
        this.controller = new _3B(context, placementId, numAdsRequested, new _35() {
            @Override
            public void onSuccess(List<_1Y> adapters) {
                // Clearing first means a second successful load replaces the ads rather than
                // appending to them.
                nativeAds.clear();
                nextIndex = 0;
                for (H3 ad : controller.ads) {
                    nativeAds.add(new NativeAd(NativeAdsManager.this.context, ad));
                }
                // Set only after the list is filled, so a listener that checks isLoaded in
                // onAdsLoaded sees the new ads.
                loaded = true;
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }

            @Override
            public void onFailure(HE error) {
                if (listener != null) {
                    listener.onAdError(error);
                }
            }
        });
    }

    public void loadAds() {
        controller.load();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public NativeAd nextNativeAd() {
        // Null before any successful load, or when the load yielded no ads.
        if (nativeAds.isEmpty()) {
            return null;
        }
        // Wraps round: with 3 ads, successive calls return indexes 0, 1, 2, 0, and so on;
        // nextIndex keeps growing and is reduced modulo the size on each call.
        return nativeAds.get(nextIndex++ % nativeAds.size());
    }

    /**
     * Counts the distinct ads held, however many times nextNativeAd has handed them out.
     */
    public int getUniqueNativeAdCount() {
        return nativeAds.size();
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(HE error);
    }
}
