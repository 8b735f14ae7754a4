package com.facebook.ads.redexgen.X;

/**
 * What the adapter reports: a click and an impression.
 */
public interface _1q {
    void onAdClicked();

    void onLoggingImpression();
}
