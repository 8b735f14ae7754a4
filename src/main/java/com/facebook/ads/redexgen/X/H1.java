/*
 * A single listener object set on each clickable view of an ad. A click collects the ad's view
 * state, the view's component tag and the last recorded touch into a string map for the adapter. A
 * touch is recorded, then offered to the app's touch listener. A long click toggles the ad's
 * overlay when there is one.
 */
package com.facebook.ads.redexgen.X;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.NativeAdBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens on each clickable view of a registered ad: clicks, touches and the debug long click.
 */
public final class H1 implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    private final H3 ad;

    public H1(H3 ad, @_0W Object unused) {
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        Map<String, String> clickData = new HashMap<>();
        H7 viewType = H3.nativeViewTypeOf(ad);
        if (viewType != null) {
            // Every value is sent as a string; for example hscroll becomes "true" or "false".
            clickData.put("nti", String.valueOf(viewType.B()));
        }
        clickData.put("hscroll", String.valueOf(H3.horizontalScrollOf(ad)));
        clickData.put("mediaview", String.valueOf(H3.mediaViewAttachedOf(ad)));
        clickData.put("iconview", String.valueOf(H3.iconAttachedOf(ad)));
        clickData.put("adchoices_on", String.valueOf(H3.adChoicesPlacementOnOf(ad)));
        // Added only for views tagged with a NativeComponentTag, for example AD_TITLE.
        if (view.getTag() instanceof NativeAdBase.NativeComponentTag) {
            clickData.put("component", view.getTag().toString());
        }
        K6 touch = H3.eventHandlerOf(ad);
        // A time of zero or less is read as no recorded touch, so no touch key is sent.
        if (touch.time > 0) {
            clickData.put("touch", touch.x + "," + touch.y);
        }
        ad.adapter.onClick(clickData);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        H3.eventHandlerOf(ad).record(event);
        View.OnTouchListener userListener = H3.touchListenerOf(ad);
        // True only when the app's listener consumes the event; otherwise false lets click and
        // long-click detection go on.
        return userListener != null && userListener.onTouch(view, event);
    }

    @Override
    public boolean onLongClick(View view) {
        O0 overlay = H3.adOverlayOf(ad);
        if (overlay == null) {
            // Without an overlay the long press is not consumed.
            return false;
        }
        overlay.setVisible(!overlay.isVisible(), false);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
