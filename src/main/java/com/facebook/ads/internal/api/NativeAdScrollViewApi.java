package com.facebook.ads.internal.api;

/**
 * Behind a scroll view of ads; its only operation sets the inset.
 */
public interface NativeAdScrollViewApi {
    void setInset(int inset);
}
