package com.facebook.ads.redexgen.X;

/**
 * The kinds of AdChoices icon.
 */
public enum KJ {
    AN_INFO_ICON
}
