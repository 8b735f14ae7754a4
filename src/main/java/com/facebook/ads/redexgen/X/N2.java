package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A transparent view over the whole ad that reports touches and never consumes them.
 */
public final class N2 extends View {
    public N2(Context context, View.OnTouchListener listener) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnTouchListener(listener);
    }
}
