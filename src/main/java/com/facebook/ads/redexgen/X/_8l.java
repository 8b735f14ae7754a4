/*
 * Builds a strip of native ad views inside a NativeAdScrollView from a NativeAdsManager that must
 * already be loaded. The constructor checks its inputs and stores them. It then creates an _8j
 * adapter bound to this object and an _8k view, and sizes that view from the view type or from a
 * height in dp. Last, it applies a default inset of 20, calls N on the adapter and adds the view
 * to the scroll view. The static accessors let other classes read the stored values.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.internal.api.NativeAdScrollViewApi;

public final class _8l implements NativeAdScrollViewApi {
    /**
     * The maxAds argument, stored unchanged and read only through B.
     */
    private final int E;
    private final Context C;
    private final NativeAdsManager D;
    private final _8k G;
    @_0W
    private final NativeAdView.Type F;
    @_0W
    private final NativeAdScrollView.AdViewProvider H;
    private final NativeAdViewAttributes B;

    public _8l(final NativeAdScrollView view, final Context context,
               NativeAdsManager adsManager,
               @_0W final NativeAdScrollView.AdViewProvider viewProvider,
               final int adViewHeightDp,
               @_0W final NativeAdView.Type adViewType,
               final NativeAdViewAttributes attributes,
               final int maxAds) {
        // An unloaded manager fails with IllegalStateException before any field is assigned or any
        // view is created.
        if (adsManager.isLoaded()) {
            // At least one sizing source is required, and a height of 0 or less counts as absent.
            if (adViewType == null && viewProvider == null && adViewHeightDp <= 0) {
                throw new IllegalArgumentException("Must provide a NativeAdView.Type, AdViewProvider or a nativeAdViewHeightDp");
            }

            this.C = context;
            this.D = adsManager;
            this.B = attributes;
            this.H = viewProvider;
            this.F = adViewType;
            this.E = maxAds;

            _8j adapter = new _8j(this);

            this.G = new _8k(context);
            // A fixed view type wins over an explicit height in dp.
            if (this.F != null) {
                // The height is multiplied by KE.B and truncated by the int cast, so 100 with a
                // factor of 2.5 gives 250.
                int adViewHeightPx = (int) (KE.B * adViewType.getHeight());
                _8k.B(this.G, adViewHeightPx);
            } else if (adViewHeightDp > 0) {
                int adViewHeightPx = (int) (KE.B * adViewHeightDp);
                _8k.B(this.G, adViewHeightPx);
            }

            this.G.setAdapter(adapter);

            // The default inset is applied before N is called on the adapter.
            this.setInset(20);

            adapter.N();

            view.addView(this.G);
        } else {
            throw new IllegalStateException("NativeAdsManager not loaded");
        }
    }

    @Override
    public final void setInset(int inset) {
        // An inset of 0 or less leaves padding and margin as they were. The margin halves the
        // inset with integer division before scaling, so an inset of 5 gives round(2 × KE.B),
        // while the side padding is round(5 × KE.B).
        if (inset > 0) {
            float scale = KE.B;
            int insetPx = Math.round(inset * scale);
            this.G.setPadding(insetPx, 0, insetPx, 0);
            this.G.setPageMargin(Math.round((inset / 2) * scale));
            // With clipping to padding turned off, children can draw into the side padding.
            this.G.setClipToPadding(false);
        }
    }

    // Static accessors for the scroll view's state.
    public static Context F(_8l impl) {
        return impl.C;
    }
    public static int B(_8l impl) {
        return impl.E;
    }
    public static NativeAdsManager C(_8l impl) {
        return impl.D;
    }
    public static NativeAdViewAttributes G(_8l impl) {
        return impl.B;
    }
    public static NativeAdScrollView.AdViewProvider D(_8l impl) {
        return impl.H;
    }
    public static NativeAdView.Type E(_8l impl) {
        return impl.F;
    }
}
