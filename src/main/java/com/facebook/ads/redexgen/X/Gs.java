/*
 * The internal listener's events: error, media downloaded (bE), loaded, clicked and impression.
 */
package com.facebook.ads.redexgen.X;

/**
 * The ad's internal listener.
 */
public abstract class Gs {
    public abstract void AE(HE error);

    public abstract void bE();

    public abstract void onAdLoaded();

    public abstract void onAdClicked();

    public abstract void onLoggingImpression();
}
