/*
 * Renders a NativeAd into a NativeAdLayout, either for a fixed NativeAdView.Type or as a dynamic
 * rectangle. Each path resolves the attributes and writes the view type and attributes onto the
 * ad's internal H3 object. A new _8h binder then fills a new layout. The public render overloads
 * route to one of two private builders and replace any thrown error with the view that MK.B
 * returns.
 */
package com.facebook.ads.redexgen.X;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.internal.api.NativeAdViewApi;

public final class _8m implements NativeAdViewApi {

    private static View B(Context context, NativeAd nativeAd, NativeAdView.Type viewType, @_0W NativeAdViewAttributes attributes) {
        // Null attributes fall back to a fresh NativeAdViewAttributes, so the caller need not
        // supply any styling. The view type comes from the Type's enum code through H7.B.
        H6 nativeViewAttributes = (H6) (attributes != null ? attributes : new NativeAdViewAttributes())
                .getInternalAttributes();

        ((H3) nativeAd.getInternalNativeAd()).setNativeViewType(H7.B(viewType.getEnumCode()));
        ((H3) nativeAd.getInternalNativeAd()).setAttributes(nativeViewAttributes);

        _8h layoutBinder = new _8h();
        NativeAdLayout adLayout = new NativeAdLayout(context, layoutBinder);
        layoutBinder.E(
                adLayout,
                context,
                nativeAd,
                nativeViewAttributes);
        // Width matches the parent, and height is the type's height times KE.B, truncated, which
        // gives the layout a fixed size.
        adLayout.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (viewType.getHeight() * KE.B)));

        return adLayout;
    }

    private static View C(Context context, NativeAd nativeAd, @_0W NativeAdViewAttributes attributes) {
        H6 nativeViewAttributes = (H6) (attributes != null ? attributes : new NativeAdViewAttributes()).getInternalAttributes();

        ((H3) nativeAd.getInternalNativeAd()).setNativeViewType(H7.RECT_DYNAMIC);
        ((H3) nativeAd.getInternalNativeAd()).setAttributes(nativeViewAttributes);

        _8h layoutBinder = new _8h();
        NativeAdLayout adLayout = new NativeAdLayout(context, layoutBinder);
        layoutBinder.E(
                adLayout,
                context,
                nativeAd,
                nativeViewAttributes);

        // Unlike B, this sets no layout params, so the layout's size is left to the parent it is
        // added to.
        return adLayout;
    }

    @Override
    public View render(Context context, NativeAd nativeAd) {
        // The cast selects the attributes overload, because a bare null would be ambiguous between
        // the Type and attributes versions. That overload renders the dynamic rectangle.
        return render(context, nativeAd, (NativeAdViewAttributes) null);
    }

    @Override
    public View render(Context context, NativeAd nativeAd, NativeAdView.Type type) {
        return render(context, nativeAd, type, null);
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public View render(Context context, NativeAd nativeAd, NativeAdView.Type type, @_0W NativeAdViewAttributes attributes) {
        View view;
        // Any Throwable from building, including a failed H3 cast, yields the view from MK.B
        // instead of reaching the caller.
        try {
            view = B(context, nativeAd, type, attributes);
        } catch (Throwable e) {
            view = MK.B(context, e);
        }

        return view;
    }

    @SuppressLint("CatchGeneralException")
    @Override
    public View render(Context context, NativeAd nativeAd, @_0W NativeAdViewAttributes attributes) {
        View view;
        try {
            view = C(context, nativeAd, attributes);
        } catch (Throwable e) {
            view = MK.B(context, e);
        }

        return view;
    }
}
