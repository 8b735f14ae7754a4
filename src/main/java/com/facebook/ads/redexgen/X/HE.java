/*
 * Pairs an error type with a message for reporting a failed load; B fills in the type's default
 * message, while C takes the message from the caller.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

/**
 * An ad error: its type and message.
 */
public final class HE {
    private final AdErrorType errorType;
    private final String errorMessage;

    /**
     * Neither value is checked for null here, so a null type or message is stored as is.
     */
    public HE(AdErrorType errorType, String errorMessage) {
        this.errorType = errorType;
        this.errorMessage = errorMessage;
    }

    public static HE B(AdErrorType errorType) {
        return new HE(errorType, errorType.getDefaultErrorMessage());
    }

    public static HE C(AdErrorType errorType, String errorMessage) {
        return new HE(errorType, errorMessage);
    }

    public AdErrorType getErrorType() {
        return errorType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
