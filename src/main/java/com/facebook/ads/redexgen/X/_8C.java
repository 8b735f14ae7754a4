/*
 * Builds the native banner's view into the given layout as a white row holding the icon, the
 * headline, the call-to-action button from _8h and a _7t view. It then gives the ad the layout and
 * registers the layout for interaction with the icon. The layout and ad are stored in _8B's
 * fields, so _8B's B and C later add and remove their view in this same layout.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdBase.NativeComponentTag;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

/**
 * The native banner template: icon, headline, call to action and AdChoices in a row.
 */
public final class _8C extends _8B {

    public void E(Context context, NativeBannerAd nativeBannerAd, H6 attributes, NativeAdLayout layout) {
        H3 ad = (H3) nativeBannerAd.getInternalNativeAd();
        this.layout = layout;
        this.ad = ad;
        // Sizes scale with KE.B. For example, a KE.B of 2.75 gives (int) 110.0, which is 110
        // pixels, and the cast drops any fraction.
        int iconSize = (int) (40 * KE.B);

        ImageView icon = new ImageView(context);
        NativeComponentTag.tagView(icon, NativeComponentTag.AD_ICON);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        // A width of 0 with weight 1 gives the headline whatever width the icon, button and _7t
        // view leave in the row.
        row.addView(_8h.text(context, ad.getAdHeadline(), 14, NativeComponentTag.AD_TITLE),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(_8h.callToAction(context, ad));
        row.addView(new _7t(context, ad), new LinearLayout.LayoutParams((int) (16 * KE.B), (int) (16 * KE.B)));
        layout.addView(row);

        // The ad receives the layout before the layout is registered with the icon.
        ad.setNativeAdLayout(layout);
        nativeBannerAd.registerViewForInteraction(layout, icon);
    }
}
