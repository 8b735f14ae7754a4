package com.facebook.ads.redexgen.X;

import java.util.List;

/**
 * The loader's listener for one ad, and that ad's adapter listener: clicks and impressions go to
 * the ad's listener.
 */
public final class Gq extends _35 implements _1q {
    private final H3 ad;

    public Gq(H3 ad) {
        this.ad = ad;
    }

    @Override
    public void onSuccess(List<_1Y> adapters) {
        _1Y adapter = adapters.get(0);
        ad.adapter = adapter;
        H3.applyAdapterListener(ad, this);
        H3.renderAdapter(ad, adapter, true);
    }

    @Override
    public void onFailure(HE error) {
        if (ad.getListener() != null) {
            ad.getListener().AE(error);
        }
    }

    @Override
    public void onAdClicked() {
        if (ad.getListener() != null) {
            ad.getListener().onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression() {
        if (ad.getListener() != null) {
            ad.getListener().onLoggingImpression();
        }
    }
}
