package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.facebook.ads.NativeAdBase;

/**
 * The AdChoices view of an ad: its icon, opening AdChoices on a tap.
 */
public final class _7t extends ImageView {
    @_0W
    private KJ iconKind;

    public _7t(Context context, H3 ad) {
        super(context);
        ad.setAdOptionsView(this);
        NativeAdBase.NativeComponentTag.tagView(this, NativeAdBase.NativeComponentTag.AD_OPTIONS_VIEW);
        H3.displayImage(ad.getAdChoicesIcon(), this);
        setOnClickListener(view -> ad.openAdChoices());
    }

    public void B_2(KJ kind) {
        this.iconKind = kind;
        setImageDrawable(new ColorDrawable(Color.BLUE));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The loaded AdChoices icon does not replace an icon kind chosen for the ad.
        if (iconKind == null) {
            super.setImageBitmap(bitmap);
        }
    }
}
