package com.ogury.consent.manager;

/**
 * The user's advertising ID and whether the user limits ad tracking.
 */
public final class AdvertisingInfo {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public AdvertisingInfo(String id, boolean limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
        return id;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTrackingEnabled;
    }
}
