package com.facebook.ads.redexgen.X;

import android.view.MotionEvent;

/**
 * The last touch on the ad.
 */
public final class K6 {
    long time;
    float x;
    float y;

    public void record(MotionEvent event) {
        time = event.getEventTime();
        x = event.getX();
        y = event.getY();
    }
}
