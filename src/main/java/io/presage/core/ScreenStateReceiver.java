/*
 * Receiver created for a ScreenStateMonitor that reacts to screen-state broadcasts while the
 * io.presage SDK is enabled, timing each delivery with StartTimeStats. onReceive gates on
 * DexBridge.isSDKEnabled, and handleReceive then reads the action through getIntentAction.
 * USER_PRESENT goes to ReceiverActions.handleUserPresent with 400. SCREEN_OFF on API 26 (O) or
 * newer goes to the ScreenObserverHandler obtained for the application context. Every other
 * action, and SCREEN_OFF on older releases, has no effect.
 */
package io.presage.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * Set once by the constructor and not read elsewhere in this class.
     */
    final ScreenStateMonitor monitor;

    ScreenStateReceiver(ScreenStateMonitor screenStateMonitor) {
        // The static helper is evaluated as an argument, so it logs and fetches the stats before
        // the superclass constructor runs.
        this(screenStateMonitor, logConstruction());
    }

    private ScreenStateReceiver(ScreenStateMonitor screenStateMonitor, StartTimeStats startTimeStats) {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/lIllllIl$1;-><init>(Lio/presage/core/lIllllIl;)V");
        DexBridge.startMeasureIfSDKEnabled("io.presage|Lio/presage/core/lIllllIl$1;-><init>(Lio/presage/core/lIllllIl;)V");
        this.monitor = screenStateMonitor;
        startTimeStats.stopMeasure("Lio/presage/core/lIllllIl$1;-><init>(Lio/presage/core/lIllllIl;)V");
    }

    // Logs the construction and fetches the timing stats before the constructor chain runs.
    private static StartTimeStats logConstruction() {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/lIllllIl$1;-><init>(Lio/presage/core/lIllllIl;)V");
        return StartTimeStats.getInstance();
    }

    public static String getIntentAction(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getAction()Ljava/lang/String;");
        // For a null intent, the result is whatever DexBridge.generateEmptyObject builds for the
        // String descriptor, rather than a call on null.
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getAction();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.d("Examplesoft|SafeDK: Execution> Lio/presage/core/lIllllIl$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/core/lIllllIl$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        handleReceive(context, intent);
        instance.stopMeasure("Lio/presage/core/lIllllIl$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }

    public void handleReceive(Context context, Intent intent) {
        getIntentAction(intent);
        // USER_PRESENT is checked first and returns, so it never reaches the SCREEN_OFF branch.
        if (getIntentAction(intent).equals("android.intent.action.USER_PRESENT")) {
            ReceiverActions.handleUserPresent(context, 400);
            return;
        }
        // The version test limits this branch to API 26 and above.
        if (getIntentAction(intent).equals("android.intent.action.SCREEN_OFF") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getInstance is handed the application context, not the receiver's own context.
            ScreenObserverHandler.getInstance(context.getApplicationContext()).handle();
        }
    }
}
