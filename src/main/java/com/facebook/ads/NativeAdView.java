/*
 * Static entry point that renders a native ad into a view. Each overload creates a fresh renderer
 * and forwards to the matching overload, with the type and the attributes each optional. The class
 * cannot be instantiated. Its Type enum pairs each size with a numeric code, and getHeight derives
 * the height from that code, not from the constant's name.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.redexgen.X._0W;
import com.facebook.ads.redexgen.X._8m;
import com.facebook.ads.redexgen.X._8n;

public final class NativeAdView {
    private NativeAdView() { }

    public static View render(Context context, NativeAd nativeAd) {
        return new _8m().render(context, nativeAd);
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new _8m().render(context, nativeAd, type);
    }

    public static View render(Context context, NativeAd nativeAd, Type type, @_0W NativeAdViewAttributes attributes) {
        return new _8m().render(context, nativeAd, type, attributes);
    }

    public static View render(Context context, NativeAd nativeAd, @_0W NativeAdViewAttributes attributes) {
        return new _8m().render(context, nativeAd, attributes);
    }

    public enum Type {
        /**
         * Codes 4 and 5 do not overlap the banner view's codes 1 to 3, and both enums hand their
         * code to the same height lookup.
         */
        HEIGHT_300(4),
        HEIGHT_400(5);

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
