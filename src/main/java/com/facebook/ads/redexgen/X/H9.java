package com.facebook.ads.redexgen.X;

/**
 * Where the AdChoices icon is placed.
 */
public enum H9 {
    DEFAULT,
    ON
}
