package com.facebook.ads.redexgen.X;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Loads an image into an ImageView: the media cache first, on a background thread.
 */
public final class O1 {
    private final ImageView imageView;
    private int height = -1;
    private int width = -1;
    @_0W
    private H3 reportTo;

    public O1(ImageView imageView) {
        this.imageView = imageView;
    }

    public O1 D(int height, int width) {
        this.height = height;
        this.width = width;
        return this;
    }

    /**
     * The ad told of the loaded drawable, or of null when the load fails.
     */
    public O1 reportTo(H3 ad) {
        this.reportTo = ad;
        return this;
    }

    public void E(String url) {
        Du cache = new Du(imageView.getContext());
        new Thread(() -> {
            Bitmap loaded = cache.loadBitmap(url);
            Bitmap bitmap = loaded != null && width > 0 && height > 0 ? Bitmap.createScaledBitmap(loaded, width, height, true) : loaded;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                if (reportTo != null) {
                    reportTo.onDrawableLoaded(bitmap == null ? null : new BitmapDrawable(imageView.getResources(), bitmap));
                }
            });
        }).start();
    }
}
