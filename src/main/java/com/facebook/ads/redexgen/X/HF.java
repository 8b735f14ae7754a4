/*
 * A checked exception that carries the ad error type next to its message, so a catcher can report
 * the type.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

public final class HF extends Exception {
    private final AdErrorType adErrorType;

    public HF(AdErrorType adErrorType, String message) {
        super(message);
        this.adErrorType = adErrorType;
    }

    public AdErrorType getAdErrorType() {
        return adErrorType;
    }
}
