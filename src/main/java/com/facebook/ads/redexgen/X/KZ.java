package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link of the ad outside the app.
 */
public final class KZ {
    public static void B(KZ opener, Context context, Uri uri, @_0W String mediaUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("media_url", mediaUrl);
        context.startActivity(intent);
    }
}
