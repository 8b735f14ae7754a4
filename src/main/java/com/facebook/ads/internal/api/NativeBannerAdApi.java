package com.facebook.ads.internal.api;

import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;

import java.util.List;

/**
 * Contract for registering a banner ad's view, with the icon given as an ImageView or a MediaView
 * and, optionally, a list of clickable views.
 */
public interface NativeBannerAdApi {
    void registerViewForInteraction(View adView, ImageView iconImage);

    void registerViewForInteraction(View adView, ImageView iconImage, List<View> clickableViews);

    void registerViewForInteraction(View adView, MediaView mediaView);

    void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews);
}
