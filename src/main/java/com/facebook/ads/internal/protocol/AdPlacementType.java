package com.facebook.ads.internal.protocol;

/**
 * The two placement kinds, native and native banner.
 */
public enum AdPlacementType {
    NATIVE,
    NATIVE_BANNER
}
