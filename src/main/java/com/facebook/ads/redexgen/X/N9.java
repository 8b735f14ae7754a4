/*
 * A text view showing the ad's AdChoices text, with the mediation data appended in parentheses
 * when it is not empty. It starts hidden, and E() makes it visible.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * The in-app AdChoices view: the AdChoices text (and the mediation), opening the link on a tap.
 */
public final class N9 extends TextView {
    public N9(Context context, H3 ad, @_0W String mediationData, @_0W String mediaUrl) {
        super(context);
        setText(TextUtils.isEmpty(mediationData) ? ad.getAdChoicesText() : ad.getAdChoicesText() + " (" + mediationData + ")");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.WHITE);
        setVisibility(View.GONE);
        // A tap does nothing when the ad has no AdChoices link; otherwise the link opens outside
        // the app, with the media URL passed along.
        setOnClickListener(view -> {
            if (!TextUtils.isEmpty(ad.getAdChoicesLinkUrl())) {
                KZ.B(new KZ(), context, Uri.parse(ad.getAdChoicesLinkUrl()), mediaUrl);
            }
        });
    }

    public void E() {
        setVisibility(View.VISIBLE);
    }
}
