/*
 * Connects a native banner ad to the caller's views and registers them with the ad. The icon goes
 * either into an ImageView or to a MediaView. The wrapped H3 gets the NATIVE_BANNER template at
 * construction. A cached icon bitmap is applied at once and a _8t is posted to the view, while a
 * cache miss starts an _8u load that reports to an _8s callback. A missing icon is reported to the
 * ad's listener and logged, and the static B and C let other classes reuse the private drawable
 * helpers.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.NativeAdBaseApi;
import com.facebook.ads.internal.api.NativeBannerAdApi;
import com.facebook.ads.internal.protocol.AdErrorType;

import java.util.List;

public final class _8w implements NativeBannerAdApi {

    private final H3 B;

    public _8w(NativeAdBaseApi ad) {
        // The cast throws ClassCastException for any NativeAdBaseApi that is not an H3.
        this.B = (H3) ad;
        this.B.setAdTemplate(HK.NATIVE_BANNER);
    }

    // Optionally layers the mediation overlay on top of the icon bitmap.
    private static Drawable D(Context context, Bitmap bitmap, boolean showMediationOverlay, @_0W String extraHintsMediation) {
        Drawable iconDrawable = new BitmapDrawable(context.getResources(), bitmap);
        // Later layers of a LayerDrawable draw above earlier ones, so the overlay sits on top of
        // the icon. A null overlay leaves the plain bitmap.
        if (showMediationOverlay) {
            BitmapDrawable overlay = Na.B(context, extraHintsMediation);
            if (overlay != null) {
                iconDrawable = new LayerDrawable(new Drawable[]{iconDrawable, overlay});
            }
        }

        return iconDrawable;
    }

    private static void E(@_0W Drawable background, ImageView imageView) {
        if (background != null) {
            // setBackground exists from API 16 on, and older devices use the deprecated
            // setBackgroundDrawable. A null drawable changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                imageView.setBackground(background);
            } else {
                imageView.setBackgroundDrawable(background);
            }
        }

    }

    private void F(ImageView imageView, NativeAdBaseApi ad) {
        H3 nativeAd = (H3) ad;
        nativeAd.attachIconImageView(imageView);
        _8s callback = new _8s(this, imageView, nativeAd);

        H4 adIcon = nativeAd.getAdIcon();
        if (adIcon != null) {
            String url = adIcon.getUrl();
            Bitmap bitmap = nativeAd.getMediaCache().M(url);
            if (bitmap != null) {
                Context context = EF.B();
                // Without a context from EF.B, the cached bitmap is dropped and the view gets no
                // background.
                if (context != null) {
                    Drawable bannerDrawable = D(context, bitmap, H3.adChoicesPlacementOnOf(nativeAd), nativeAd.getMediationData());
                    E(bannerDrawable, imageView);
                    // The posted _8t runs later from the view's message queue, after the
                    // background has already been set.
                    imageView.post(new _8t(this, nativeAd, bannerDrawable));
                }
            } else {
                // Icon not cached yet, load it in the background.
                _8v iconParams = new _8v(url, nativeAd.getMediationData(), null);
                (new _8u(callback, H3.adChoicesPlacementOnOf(nativeAd), null)).execute(iconParams);
            }
        } else {
            // With no icon, the listener, if one is set, receives NATIVE_AD_IS_NOT_LOADED, and the
            // same message is logged in either case.
            Gs listener = nativeAd.getListener();
            if (listener != null) {
                listener.AE(HE.B(AdErrorType.NATIVE_AD_IS_NOT_LOADED));
            }

            Log.e("FBAudienceNetwork", AdErrorType.NATIVE_AD_IS_NOT_LOADED.getDefaultErrorMessage());
        }

    }

    @Override
    public void registerViewForInteraction(View adView, ImageView iconImage) {
        this.registerViewForInteraction(adView, iconImage, null);
    }

    @Override
    public void registerViewForInteraction(View adView, ImageView iconImage, @_0W List<View> clickableViews) {
        // A null icon view skips the icon load, but the views are still registered.
        if (iconImage != null) {
            F(iconImage, B);
        }

        if (clickableViews != null) {
            this.B.registerImageViewWithList(adView, iconImage, clickableViews);
        } else {
            this.B.registerImageView(adView, iconImage);
        }

    }

    @Override
    public void registerViewForInteraction(View adView, MediaView mediaView) {
        this.registerViewForInteraction(adView, mediaView, null);
    }

    @Override
    public void registerViewForInteraction(View adView, MediaView mediaView, @_0W List<View> clickableViews) {
        // The media view's API is cast to _8R, so any other implementation throws
        // ClassCastException.
        if (mediaView != null) {
            ((_8R) mediaView.getMediaViewApi()).B(this.B, true);
        }

        if (clickableViews != null) {
            this.B.registerNativeViewWithList(adView, mediaView, clickableViews);
        } else {
            this.B.registerNativeView(adView, mediaView);
        }

    }

    public static void B(final Drawable background, final ImageView imageView) {
        E(background, imageView);
    }

    public static Drawable C(Context context, Bitmap bitmap, boolean showMediationOverlay, String extraHintsMediation) {
        return D(context, bitmap, showMediationOverlay, extraHintsMediation);
    }
}
