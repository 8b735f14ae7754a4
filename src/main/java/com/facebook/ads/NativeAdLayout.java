/*
 * A frame layout that only stores the layout API object passed to its constructor and returns it
 * on request; it adds no drawing or layout behaviour.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.NativeAdLayoutApi;

public class NativeAdLayout extends FrameLayout {
    private final NativeAdLayoutApi nativeAdLayoutApi;

    public NativeAdLayout(Context context, NativeAdLayoutApi nativeAdLayoutApi) {
        super(context);
        this.nativeAdLayoutApi = nativeAdLayoutApi;
    }

    public NativeAdLayoutApi getNativeAdLayoutApi() {
        return nativeAdLayoutApi;
    }
}
