/*
 * Fills the pager with one page per ad, up to the limit that _8l.B gives. For each position it
 * takes the manager's next ad, marks it for horizontal scroll and builds its view from the first
 * source _8l offers: a custom createView, a render with _8l.E, or a plain render. pager must be
 * set through _8k.setAdapter before N runs.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;

/**
 * The pages of a scroll view of ads: one view per ad of the manager.
 */
public final class _8j {
    private final _8l scrollView;
    _8k pager;

    public _8j(_8l scrollView) {
        this.scrollView = scrollView;
    }

    public void N() {
        NativeAdsManager manager = _8l.C(scrollView);
        // Example: a limit of 5 with 2 unique ads gives 2 pages, and a limit of 1 gives 1.
        int count = Math.min(_8l.B(scrollView), manager.getUniqueNativeAdCount());
        for (int position = 0; position < count; position++) {
            NativeAd ad = manager.nextNativeAd();
            ((H3) ad.getInternalNativeAd()).setHorizontalScroll(true);
            View page;
            if (_8l.D(scrollView) != null) {
                page = _8l.D(scrollView).createView(ad, position);
            } else if (_8l.E(scrollView) != null) {
                page = NativeAdView.render(_8l.F(scrollView), ad, _8l.E(scrollView), _8l.G(scrollView));
            } else {
                page = NativeAdView.render(_8l.F(scrollView), ad, _8l.G(scrollView));
            }
            pager.addPage(page);
        }
    }
}
