/*
 * A frame view that fills itself with one ImageView as its contents. It then builds its media API
 * object from itself. The child and the API object stay fixed for the view's life.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.AdNativeComponentView;
import com.facebook.ads.internal.api.MediaViewApi;
import com.facebook.ads.redexgen.X._8R;

public class MediaView extends AdNativeComponentView {
    private final ImageView contentsView;
    private final MediaViewApi mediaViewApi;

    public MediaView(Context context) {
        super(context);
        this.contentsView = new ImageView(context);
        addView(contentsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Created after addView, so the API object receives a view that already has its contents
        // child attached.
        this.mediaViewApi = new _8R(this);
    }

    @Override
    public View getAdContentsView() {
        return contentsView;
    }

    public MediaViewApi getMediaViewApi() {
        return mediaViewApi;
    }
}
