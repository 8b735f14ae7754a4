package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The impression helper of a registered ad.
 */
public final class _1p {
    private final H2 impressionListener;
    private final _2f checker;
    private final _1Y adapter;

    public _1p(Context context, H2 impressionListener, _2f checker, _1Y adapter) {
        this.impressionListener = impressionListener;
        this.checker = checker;
        this.adapter = adapter;
    }

    public void C(List<View> views) {
        checker.F();
    }

    /**
     * Called once per registration: the registration's checker stops after its first viewable check.
     */
    public void logImpression() {
        adapter.logImpression();
        impressionListener.onImpression();
    }
}
