/*
 * Static renderer for banner ads: each call creates a new renderer and forwards to it, with or
 * without attributes. Its Type enum gives each banner height a code from 1 to 3. getHeight looks
 * the height up from that code with the same lookup class that NativeAdView.Type uses.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.redexgen.X._0W;
import com.facebook.ads.redexgen.X._8n;
import com.facebook.ads.redexgen.X._8x;

public final class NativeBannerAdView {
    private NativeBannerAdView() { }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new _8x().render(context, nativeBannerAd, type);
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type, @_0W NativeAdViewAttributes attributes) {
        return new _8x().render(context, nativeBannerAd, type, attributes);
    }

    public enum Type {
        HEIGHT_50(1),
        HEIGHT_100(2),
        HEIGHT_120(3);

        private final int enumCode;

        Type(int enumCode) {
            this.enumCode = enumCode;
        }

        public int getEnumCode() {
            return enumCode;
        }

        public int getHeight() {
            return new _8n(enumCode).getHeight();
        }
    }
}
