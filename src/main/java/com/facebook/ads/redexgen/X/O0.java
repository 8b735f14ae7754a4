/*
 * A drawable that paints an ad's debug details as red text lines over its view. The setters fill
 * the fields, B() clears them all, lines() builds the text from whatever is set at that moment,
 * and draw() writes one line per row while the drawable is visible. An unset field prints as
 * "null", except the creative size, whose line is left out.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The debug overlay: the ad's data drawn over its view.
 */
public final class O0 extends Drawable {
    private final Paint paint = new Paint();
    @_0W
    private String placementId;
    @_0W
    private String packageName;
    @_0W
    private _2f checker;
    @_0W
    private String creativeSize;
    @_0W
    private String requestId;

    public O0() {
        paint.setColor(Color.RED);
        paint.setTextSize(24);
    }

    public void F(String placementId) {
        this.placementId = placementId;
    }

    public void D(String packageName) {
        this.packageName = packageName;
    }

    public void H(_2f checker) {
        this.checker = checker;
    }

    /**
     * Stores the size as text, so E(320, 50) shows as "320x50".
     */
    public void E(int width, int height) {
        this.creativeSize = width + "x" + height;
    }

    public void G(String requestId) {
        this.requestId = requestId;
    }

    public void B() {
        placementId = null;
        packageName = null;
        checker = null;
        creativeSize = null;
        requestId = null;
    }

    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        lines.add("Placement: " + placementId);
        lines.add("Package: " + packageName);
        // Reads the checker's live state on every draw, so the line changes as soon as the checker
        // starts or stops.
        lines.add("Viewability checker: " + (checker != null && checker.isRunning() ? "running" : "stopped"));
        if (creativeSize != null) {
            lines.add("Creative: " + creativeSize);
        }
        lines.add("Request: " + requestId);
        return lines;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        // Starts one text height down because drawText places text by its baseline; each later
        // line moves down by the text size, which is 24 unless changed.
        float y = paint.getTextSize();
        for (String line : lines()) {
            canvas.drawText(line, 4, y, paint);
            y += paint.getTextSize();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
