package com.facebook.ads.redexgen.X;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.api.NativeAdLayoutApi;

/**
 * The layout of a rendered ad: the ad it shows and the in-app AdChoices view over it.
 */
public class _8B implements NativeAdLayoutApi {
    protected NativeAdLayout layout;
    protected H3 ad;
    @_0W
    String mediationData;
    @_0W
    private N9 adChoicesView;

    public void B() {
        if (adChoicesView != null) {
            layout.removeView(adChoicesView);
            adChoicesView = null;
        }
    }

    public void C(N9 view) {
        B();
        adChoicesView = view;
        layout.addView(view);
    }

    public void D(@_0W String mediationData) {
        this.mediationData = mediationData;
    }
}
