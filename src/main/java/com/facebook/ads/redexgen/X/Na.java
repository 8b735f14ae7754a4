/*
 * Draws a 32 by 32 pixel badge for an icon: a dark gray filled circle with the first letter of the
 * mediation name, upper-cased, drawn in white on top.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

public final class Na {
    private Na() { }

    /**
     * The icon's overlay: the first letter of the mediation name in a corner, or null without one.
     */
    @_0W
    public static BitmapDrawable B(Context context, @_0W String mediation) {
        // A null or empty name returns null, which also keeps substring(0, 1) below from failing
        // on an empty string.
        if (TextUtils.isEmpty(mediation)) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(16, 16, 16, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
        // With centre alignment, x 16 is the middle of the letter; for the mediation name "abc"
        // the drawn text is "A".
        canvas.drawText(mediation.substring(0, 1).toUpperCase(), 16, 23, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
