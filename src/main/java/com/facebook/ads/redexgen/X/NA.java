package com.facebook.ads.redexgen.X;

import android.content.Context;

import com.facebook.ads.NativeAdLayout;

public final class NA {
    private NA() { }

    /**
     * The in-app AdChoices view for the ad shown in the layout, or null without a layout.
     */
    @_0W
    public static N9 C(Context context, String userAgent, @_0W String mediaUrl, @_0W NativeAdLayout layout) {
        if (layout == null || !(layout.getNativeAdLayoutApi() instanceof _8B)) {
            return null;
        }
        _8B layoutApi = (_8B) layout.getNativeAdLayoutApi();
        return new N9(context, layoutApi.ad, layoutApi.mediationData, mediaUrl);
    }
}
