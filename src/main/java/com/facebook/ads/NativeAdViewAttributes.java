/*
 * Holds one internal attributes object, made with the instance and exposed only as Object.
 */
package com.facebook.ads;

import com.facebook.ads.redexgen.X.H6;

public class NativeAdViewAttributes {
    private final H6 internalAttributes = new H6();

    public Object getInternalAttributes() {
        return internalAttributes;
    }
}
