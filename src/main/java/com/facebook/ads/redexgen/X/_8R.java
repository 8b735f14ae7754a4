/*
 * Attaches a MediaView to the ad as its icon or as its cover, then loads that image into the
 * view's content ImageView. When the ad has no such image, the ad is told at once with a null
 * drawable and no load starts.
 */
package com.facebook.ads.redexgen.X;

import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.api.MediaViewApi;

/**
 * Binds an ad's icon or cover to a MediaView.
 */
public final class _8R implements MediaViewApi {
    private final MediaView mediaView;

    public _8R(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void B(H3 ad, boolean asIcon) {
        H4 image;
        if (asIcon) {
            ad.attachIconMediaView(mediaView);
            image = ad.getAdIcon();
        } else {
            ad.attachMediaView(mediaView);
            image = ad.getAdCoverImage();
        }
        if (image == null) {
            ad.onDrawableLoaded(null);
            return;
        }
        // This throws ClassCastException if the content view is not an ImageView. D receives the
        // height before the width.
        new O1((ImageView) mediaView.getAdContentsView()).reportTo(ad).D(image.getHeight(), image.getWidth()).E(image.getUrl());
    }
}
