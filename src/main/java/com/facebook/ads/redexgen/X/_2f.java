/*
 * Polls a view on the main looper. After an initial delay, each check tests whether the view is
 * shown with enough of its area on screen, and restarts the timing whenever it is not. Once the
 * view has stayed viewable for the duration, the callback fires; a checker made with once then
 * stops, while any other resets its timing and keeps polling.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Checks on the main thread whether a view is shown with enough of its area for long enough.
 */
public final class _2f {
    private final View view;
    private final int duration;
    private final int percent;
    private final boolean once;
    private final _1v callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::check;
    private int initialDelay;
    private int interval = 1000;
    private long visibleSince = -1;
    private boolean running;

    public _2f(View view, int duration, int percent, boolean once, _1v callback) {
        this.view = view;
        this.duration = duration;
        this.percent = percent;
        this.once = once;
        this.callback = callback;
    }

    public void D(int min) {
        this.initialDelay = min;
    }

    public void E(int max) {
        // Clamped to at least 1 ms, so 0 or a negative value cannot make the check repost with no
        // delay.
        this.interval = Math.max(max, 1);
    }

    public void F() {
        // The running flag keeps a repeat call from starting a second polling loop.
        if (!running) {
            running = true;
            handler.postDelayed(check, initialDelay);
        }
    }

    public void G() {
        running = false;
        handler.removeCallbacks(check);
    }

    public boolean isRunning() {
        return running;
    }

    private boolean isViewable() {
        Rect visible = new Rect();
        long area = (long) view.getWidth() * view.getHeight();
        // Compares in whole numbers: a 100 by 50 view with 40 by 50 visible gives 200000, against
        // percent 50 times 5000, which is 250000, so it is not viewable.
        return view.isShown() && area > 0 && view.getGlobalVisibleRect(visible)
                && 100L * visible.width() * visible.height() >= percent * area;
    }

    private void check() {
        if (!isViewable()) {
            visibleSince = -1;
        } else {
            long now = SystemClock.uptimeMillis();
            if (visibleSince < 0) {
                visibleSince = now;
            }
            if (now - visibleSince >= duration) {
                visibleSince = -1;
                callback.onViewable();
                if (once) {
                    G();
                    return;
                }
            }
        }
        handler.postDelayed(check, interval);
    }
}
