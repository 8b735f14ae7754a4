/*
 * Lays pages side by side in a LinearLayout inside the horizontal scroll. Each page is as wide as
 * the screen in pixels and as high as the last value set through B, which starts as WRAP_CONTENT.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * The pager of a scroll view of ads: one page per ad in a horizontal row.
 */
public final class _8k extends HorizontalScrollView {
    private final LinearLayout pages;
    private int pageHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int pageMargin;

    public _8k(Context context) {
        super(context);
        pages = new LinearLayout(context);
        addView(pages);
    }

    public void setAdapter(_8j adapter) {
        adapter.pager = this;
    }

    public void setPageMargin(int margin) {
        // The margin is applied to pages already added and stored for later ones. B, by contrast,
        // changes only pages added after it.
        this.pageMargin = margin;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ((LinearLayout.LayoutParams) pages.getChildAt(i).getLayoutParams()).rightMargin = margin;
        }
        pages.requestLayout();
    }

    public static void B(_8k pager, int height) {
        pager.pageHeight = height;
    }

    void addPage(View page) {
        // Example: on a 1080-pixel-wide screen with a margin of 24, each page is 1080 wide with a
        // 24-pixel gap on its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, pageHeight);
        params.rightMargin = pageMargin;
        pages.addView(page, params);
    }
}
