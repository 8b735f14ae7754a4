package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.internal.settings.AdInternalSettings;

public final class MK {
    private MK() { }

    /**
     * The view shown when rendering failed: the error in a debug build, an empty view otherwise.
     */
    public static View B(Context context, Throwable error) {
        if (!AdInternalSettings.isDebugBuild()) {
            return new View(context);
        }
        TextView view = new TextView(context);
        view.setText(String.valueOf(error.getMessage()));
        return view;
    }
}
