// Stand-in for the SafeDK monitor runtime's start-time statistics (outside code, not served by any
// registry): the time spent in each measured method is added to its SDK's total.
package com.safedk.android.analytics;

import java.util.HashMap;
import java.util.Map;

public final class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();
    private final Map<String, String> sdkOfMethod = new HashMap<>();
    private final Map<String, Long> startOfMethod = new HashMap<>();
    private final Map<String, Long> totalOfSdk = new HashMap<>();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public synchronized void startMeasure(String sdk, String method) {
        sdkOfMethod.put(method, sdk);
        startOfMethod.put(method, System.nanoTime());
    }

    public synchronized void stopMeasure(String method) {
        Long start = startOfMethod.remove(method);
        if (start != null) {
            totalOfSdk.merge(sdkOfMethod.remove(method), System.nanoTime() - start, Long::sum);
        }
    }
}
