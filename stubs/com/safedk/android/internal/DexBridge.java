// Stand-in for the SafeDK monitor runtime's bridge (outside code, not served by any registry).
// An SDK is switched off by listing its package in the system property "safedk.disabled".
package com.safedk.android.internal;

import com.safedk.android.analytics.StartTimeStats;

import java.util.Arrays;

public final class DexBridge {
    private DexBridge() { }

    public static boolean isSDKEnabled(String sdkPackage) {
        return !Arrays.asList(System.getProperty("safedk.disabled", "").split(",")).contains(sdkPackage);
    }

    public static void startMeasureIfSDKEnabled(String packageAndMethod) {
        String[] parts = packageAndMethod.split("\\|", 2);
        if (isSDKEnabled(parts[0])) {
            StartTimeStats.getInstance().startMeasure(parts[0], parts[1]);
        }
    }

    public static Object generateEmptyObject(String typeDescriptor) {
        String className = typeDescriptor.substring(1, typeDescriptor.length() - 1).replace('/', '.');
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(typeDescriptor, e);
        }
    }
}
