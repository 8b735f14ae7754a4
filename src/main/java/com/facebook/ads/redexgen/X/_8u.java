/*
 * Runs the icon load off the main thread. doInBackground reads the bitmap for params[0].url from
 * the ad's media cache and turns it into a drawable through _8w.C. onPostExecute then hands the
 * result, possibly null, to the _8s callback on the main thread.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

/**
 * Loads the native banner's icon in the background and hands the drawable to its callback.
 */
@SuppressWarnings("deprecation")
public final class _8u extends AsyncTask<_8v, Void, Drawable> {
    private final _8s callback;
    private final boolean showMediationOverlay;

    public _8u(_8s callback, boolean showMediationOverlay, @_0W Object unused) {
        this.callback = callback;
        this.showMediationOverlay = showMediationOverlay;
    }

    @Override
    @_0W
    protected Drawable doInBackground(_8v... params) {
        Context context = EF.B();
        Bitmap bitmap = callback.ad.getMediaCache().loadBitmap(params[0].url);
        // A missing bitmap or a null context from EF.B ends the load with null, which the callback
        // reports to the ad as no drawable.
        if (bitmap == null || context == null) {
            return null;
        }
        return _8w.C(context, bitmap, showMediationOverlay, params[0].mediation);
    }

    @Override
    protected void onPostExecute(@_0W Drawable drawable) {
        callback.onIconLoaded(drawable);
    }
}
