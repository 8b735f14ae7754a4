/*
 * Attaches a NativeComponentTag to a view by passing both to Jc.B.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.internal.api.NativeComponentTagApi;

public final class _8y implements NativeComponentTagApi {
    @Override
    public void tagView(View componentView, NativeAdBase.NativeComponentTag nativeComponentTag) {
        // A null view or a null tag is ignored without error.
        if (componentView != null && nativeComponentTag != null) {
            Jc.B(componentView, nativeComponentTag);
        }

    }
}
