/*
 * Requests count ads of one placement with no bid. It wraps each returned adapter in an H3 tied to
 * this loader and the loader's shared FK, then passes the raw adapters on to the result listener.
 * The ads list is rebuilt on each success and left as it was on failure.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.internal.protocol.AdPlacementType;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads several ads of one placement and makes one ad of each.
 */
public final class _3B extends _35 {
    private final Context context;
    private final String placementId;
    private final int count;
    private final _35 resultListener;
    public final List<H3> ads = new ArrayList<>();
    @_0W
    private _36 loader;

    public _3B(Context context, String placementId, int count, _35 resultListener) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
        this.resultListener = resultListener;
    }

    public void load() {
        loader = new _36(context, new _2p(placementId, HK.NATIVE_UNKNOWN, AdPlacementType.NATIVE, null, count));
        loader.N(this);
        loader.G(null);
    }

    @Override
    public void onSuccess(List<_1Y> adapters) {
        // Cleared first, so a repeat success replaces the list rather than adding to it.
        ads.clear();
        for (_1Y adapter : adapters) {
            H3 ad = new H3(context, adapter, loader.F(), H3.createViewTraversalPredicate(), this);
            H3.applyAdapterListener(ad, new Gq(ad));
            ads.add(ad);
        }
        resultListener.onSuccess(adapters);
    }

    @Override
    public void onFailure(HE error) {
        resultListener.onFailure(error);
    }

    public boolean D() {
        // True before load() has run; after that it gives whatever the loader reports.
        return loader == null || loader.H();
    }
}
