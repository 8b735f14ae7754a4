/*
 * Builds one API object in the constructor, passing it this view and every argument, and forwards
 * setInset to it; the view adds no layout logic of its own.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.api.NativeAdScrollViewApi;
import com.facebook.ads.redexgen.X._0W;
import com.facebook.ads.redexgen.X._8l;

/**
 * A horizontal row of the ads of a loaded NativeAdsManager, one page per ad.
 */
public class NativeAdScrollView extends LinearLayout {
    private final NativeAdScrollViewApi nativeAdScrollViewApi;

    public NativeAdScrollView(Context context, NativeAdsManager nativeAdsManager, @_0W AdViewProvider adViewProvider,
                              int adViewHeightDp, @_0W NativeAdView.Type adViewType,
                              @_0W NativeAdViewAttributes attributes, int maxAds) {
        super(context);
        // Runs after super so the API object gets an initialised layout; the height in dp and the
        // maximum ad count are passed on without checks here.
        this.nativeAdScrollViewApi = new _8l(this, context, nativeAdsManager, adViewProvider, adViewHeightDp,
                adViewType, attributes, maxAds);
    }

    public void setInset(int inset) {
        nativeAdScrollViewApi.setInset(inset);
    }

    /**
     * Lets the app supply the view for each ad, given the ad and its position in the row.
     */
    public interface AdViewProvider {
        View createView(NativeAd nativeAd, int position);
    }
}
