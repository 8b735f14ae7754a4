package com.facebook.ads.internal.settings;

public final class AdInternalSettings {
    private static volatile boolean debugBuild;
    // The production ad server is set by the app's build; runs point this at their own server.
    private static volatile String urlPrefix = "https://ads.invalid/network_ads";

    private AdInternalSettings() { }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    public static void setDebugBuild(boolean isDebugBuild) {
        debugBuild = isDebugBuild;
    }

    public static String getUrlPrefix() {
        return urlPrefix;
    }

    public static void setUrlPrefix(String prefix) {
        urlPrefix = prefix;
    }
}
