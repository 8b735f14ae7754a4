package com.facebook.ads.redexgen.X;

/**
 * Told of the ad's impression after the adapter has logged it.
 */
public final class H2 {
    private final H3 ad;

    public H2(H3 ad, @_0W Object unused) {
        this.ad = ad;
    }

    public void onImpression() {
        HT.C("impression", "Native ad impression logged", ad.getPlacementId() == null ? "" : ad.getPlacementId());
    }
}
