package com.facebook.ads.redexgen.X;

/**
 * How the ad's media gets downloaded: with the ad, not at all, or on downloadMedia().
 */
public enum _1n {
    NONE,
    ALL,
    MANUAL
}
