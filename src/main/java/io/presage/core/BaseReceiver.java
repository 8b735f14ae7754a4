/*
 * Abstract broadcast receiver that wraps each delivered broadcast in SafeDK timing. onReceive
 * returns at once when the io.presage SDK is disabled. Otherwise it starts a measurement, runs
 * handleReceive and then stops the measurement. By default handleReceive passes the context and
 * the value of delay() to ReceiverActions.schedule, and subclasses can override it to change what
 * a broadcast triggers.
 */
package io.presage.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public abstract class BaseReceiver extends BroadcastReceiver implements ActionCallback {
    public BaseReceiver() {
        // Chaining to the private constructor lets the static helper run before the superclass
        // constructor, and its stats object is passed in.
        this(logConstruction());
    }

    private BaseReceiver(StartTimeStats startTimeStats) {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/llIIlIll;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("io.presage|Lio/presage/core/llIIlIll;-><init>()V");
        // Closes the measurement under the same key opened just above.
        startTimeStats.stopMeasure("Lio/presage/core/llIIlIll;-><init>()V");
    }

    // Logs the construction and fetches the timing stats before the constructor chain runs.
    private static StartTimeStats logConstruction() {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/llIIlIll;-><init>()V");
        return StartTimeStats.getInstance();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/llIIlIll;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/core/llIIlIll;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // An exception from here propagates, and the stopMeasure call below does not run.
        handleReceive(context, intent);
        instance.stopMeasure("Lio/presage/core/llIIlIll;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }

    public void handleReceive(Context context, Intent intent) {
        ReceiverActions.schedule(context, delay());
    }
}
