package com.facebook.ads.internal.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view of an ad component that holds the view showing its contents.
 */
public abstract class AdNativeComponentView extends FrameLayout {
    public AdNativeComponentView(Context context) {
        super(context);
    }

    public abstract View getAdContentsView();
}
