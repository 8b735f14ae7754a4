package com.facebook.ads.redexgen.X;

/**
 * Told when the checked view has been viewable long enough.
 */
public interface _1v {
    void onViewable();
}
