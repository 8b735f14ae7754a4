/*
 * Records each touch with the ad's event handler and returns false, so the view still handles it.
 */
package com.facebook.ads.redexgen.X;

import android.view.MotionEvent;
import android.view.View;

public final class Gv implements View.OnTouchListener {
    private final H3 ad;

    public Gv(H3 ad) {
        this.ad = ad;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        H3.eventHandlerOf(ad).record(event);
        return false;
    }
}
