package com.facebook.ads.internal.protocol;

/**
 * Error kinds for loading and rendering native ads, each with a fixed default message that
 * getDefaultErrorMessage returns.
 */
public enum AdErrorType {
    NETWORK_ERROR("Network Error"),
    NO_FILL("No Fill"),
    NATIVE_AD_IS_NOT_LOADED("Native ad is not loaded"),
    BID_PAYLOAD_ERROR("Invalid bid payload"),
    BROKEN_MEDIA_ERROR("Failed to load Media."),
    NO_MEDIAVIEW_IN_NATIVEAD("MediaView is missing."),
    NO_ICONVIEW_IN_NATIVEBANNERAD("AdIconView is missing."),
    UNSUPPORTED_AD_ASSET_NATIVEAD("ad media type is not supported.");

    /**
     * Set once per constant, so every error of one kind carries the same default text.
     */
    private final String defaultErrorMessage;

    AdErrorType(String defaultErrorMessage) {
        this.defaultErrorMessage = defaultErrorMessage;
    }

    public String getDefaultErrorMessage() {
        return defaultErrorMessage;
    }
}
