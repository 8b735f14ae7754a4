package com.facebook.ads.internal.api;

/**
 * Marker interface, with no methods, for a native ad layout's API.
 */
public interface NativeAdLayoutApi {
}
