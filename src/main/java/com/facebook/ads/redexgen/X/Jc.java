/*
 * Tags a view with a native component tag through setTag, replacing any earlier tag.
 */
package com.facebook.ads.redexgen.X;

import android.view.View;

import com.facebook.ads.NativeAdBase;

public final class Jc {
    private Jc() { }

    public static void B(View view, NativeAdBase.NativeComponentTag tag) {
        view.setTag(tag);
    }
}
