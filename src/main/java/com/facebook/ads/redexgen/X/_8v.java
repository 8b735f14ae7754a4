package com.facebook.ads.redexgen.X;

/**
 * What the icon's background load needs: the icon URL and the mediation name.
 */
public final class _8v {
    final String url;
    @_0W
    final String mediation;

    public _8v(String url, @_0W String mediation, @_0W Object unused) {
        this.url = url;
        this.mediation = mediation;
    }
}
