/*
 * Concrete native ad that adds nothing to its base; both constructors pass straight through, from
 * a placement id or from an existing internal ad.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.redexgen.X.H3;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public NativeAd(Context context, H3 internalNativeAd) {
        super(context, internalNativeAd);
    }
}
