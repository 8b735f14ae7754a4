/*
 * Builds the full native template into the given layout as one white vertical column. The column
 * holds a header row (icon, headline over social context, and a _7t view), then a cover 150 times
 * KE.B high, then the body text, then the call-to-action button. The two static helpers are also
 * used by _8C. After the views exist, the ad gets the layout, both MediaViews are bound through
 * _8R, and the layout is registered with the cover as the media view.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase.NativeComponentTag;
import com.facebook.ads.NativeAdLayout;

/**
 * The native template: AdChoices, icon, headline, social context, cover, body and call to action.
 */
public final class _8h extends _8B {

    /**
     * setTextSize with no unit reads sizeSp as scaled pixels, so 16 means 16sp.
     */
    static TextView text(Context context, String text, int sizeSp, NativeComponentTag tag) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.BLACK);
        NativeComponentTag.tagView(view, tag);
        return view;
    }

    static Button callToAction(Context context, H3 ad) {
        Button button = new Button(context);
        // An ad with no call to action still gets a button, reading Open.
        button.setText(ad.hasCallToAction() ? ad.getAdCallToAction() : "Open");
        NativeComponentTag.tagView(button, NativeComponentTag.AD_CALL_TO_ACTION);
        return button;
    }

    public void E(NativeAdLayout layout, Context context, NativeAd nativeAd, H6 attributes) {
        H3 ad = (H3) nativeAd.getInternalNativeAd();
        this.layout = layout;
        this.ad = ad;
        int iconSize = (int) (40 * KE.B);

        MediaView icon = new MediaView(context);
        // The tag goes on the MediaView's content view, not on the MediaView itself; the cover
        // below is tagged the same way.
        NativeComponentTag.tagView(icon.getAdContentsView(), NativeComponentTag.AD_ICON);
        LinearLayout titles = new LinearLayout(context);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.addView(text(context, ad.getAdHeadline(), 16, NativeComponentTag.AD_TITLE));
        titles.addView(text(context, ad.getAdSocialContext(), 12, NativeComponentTag.AD_SOCIAL_CONTEXT));
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        header.addView(titles, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The _7t view is a square 16 times KE.B on each side, placed at the right end of the
        // header after the weighted titles.
        header.addView(new _7t(context, ad), new LinearLayout.LayoutParams((int) (16 * KE.B), (int) (16 * KE.B)));

        MediaView cover = new MediaView(context);
        NativeComponentTag.tagView(cover.getAdContentsView(), NativeComponentTag.AD_MEDIA);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(header);
        content.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (150 * KE.B)));
        content.addView(text(context, ad.getAdBodyText(), 12, NativeComponentTag.AD_BODY));
        content.addView(callToAction(context, ad));
        layout.addView(content);

        // The two casts on the following lines hold only if each MediaView's api object is an _8R;
        // otherwise they throw ClassCastException. The icon is bound with true and the cover with
        // false.
        ad.setNativeAdLayout(layout);
        ((_8R) icon.getMediaViewApi()).B(ad, true);
        ((_8R) cover.getMediaViewApi()).B(ad, false);
        ad.registerNativeView(layout, cover);
    }
}
