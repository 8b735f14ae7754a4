/*
 * Turns the app's activity lifecycle callbacks into timestamped ActivityEvent reports on a
 * ForegroundTaskMonitor. Each callback first checks DexBridge.isSDKEnabled for "io.presage" and
 * returns at once if it is off. Otherwise it wraps the matching handle method in a StartTimeStats
 * start/stop measure. The handlers build a name from the package name, the monitor's
 * COMPONENT_SEPARATOR and the class name, then pass it with the current time and an event constant
 * to monitor.report. The monitor's inForeground, topActivityTime and topActivityName fields are
 * shared state: the start handler clears the flag, and the pause handler uses it once.
 */
package io.presage.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class ForegroundLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * This is the monitor that receives every report; the start and pause handlers also read and
     * write its foreground fields. It is set once, in the constructor.
     */
    final ForegroundTaskMonitor monitor;

    /**
     * Only stores the monitor. Unlike the callbacks, it makes the assignment even when the SDK is
     * disabled; only the start of the measurement goes through startMeasureIfSDKEnabled.
     */
    ForegroundLifecycleCallbacks(ForegroundTaskMonitor monitor) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;-><init>(Lio/presage/core/IIllIlll;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;-><init>(Lio/presage/core/IIllIlll;)V");
        DexBridge.startMeasureIfSDKEnabled("io.presage|Lio/presage/core/IIllIlll$1;-><init>(Lio/presage/core/IIllIlll;)V");
        this.monitor = monitor;
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;-><init>(Lio/presage/core/IIllIlll;)V");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        // When the SDK is disabled the event is dropped entirely, so no report reaches the monitor
        // and no timing is recorded; the other callbacks use the same guard.
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/core/IIllIlll$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
        // The measured span covers only the handler, so the recorded time includes the
        // monitor.report call it makes.
        handleActivityCreated(activity, savedInstanceState);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityCreated(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityDestroyed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/core/IIllIlll$1;->onActivityDestroyed(Landroid/app/Activity;)V");
        handleActivityDestroyed(activity);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityDestroyed(Landroid/app/Activity;)V");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityPaused(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage", "Lio/presage/core/IIllIlll$1;->onActivityPaused(Landroid/app/Activity;)V");
        handleActivityPaused(activity);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityPaused(Landroid/app/Activity;)V");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityResumed(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage", "Lio/presage/core/IIllIlll$1;->onActivityResumed(Landroid/app/Activity;)V");
        handleActivityResumed(activity);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityResumed(Landroid/app/Activity;)V");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage",
                "Lio/presage/core/IIllIlll$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
        handleActivitySaveInstanceState(activity, outState);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivitySaveInstanceState(Landroid/app/Activity;Landroid/os/Bundle;)V");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityStarted(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage", "Lio/presage/core/IIllIlll$1;->onActivityStarted(Landroid/app/Activity;)V");
        handleActivityStarted(activity);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityStarted(Landroid/app/Activity;)V");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll$1;->onActivityStopped(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("io.presage")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("io.presage", "Lio/presage/core/IIllIlll$1;->onActivityStopped(Landroid/app/Activity;)V");
        handleActivityStopped(activity);
        instance.stopMeasure("Lio/presage/core/IIllIlll$1;->onActivityStopped(Landroid/app/Activity;)V");
    }

    /**
     * All handlers build the name the same way: package name, then COMPONENT_SEPARATOR, then the
     * fully qualified class name from the activity's ComponentName.
     */
    public void handleActivityCreated(Activity activity, Bundle savedInstanceState) {
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_CREATED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }

    /**
     * Once a start is delivered directly, the callbacks are seeing the lifecycle themselves, so
     * the flag is cleared before the STARTED report. If any activity starts before the first
     * pause, the pair remembered by startMonitoring is discarded and never sent.
     */
    public void handleActivityStarted(Activity activity) {
        // After a real start the remembered top activity is no longer reported
        monitor.inForeground = false;
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_STARTED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }

    public void handleActivityResumed(Activity activity) {
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_RESUMED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }

    /**
     * Example: startMonitoring runs at time 1000 while activity A is already on top, so A's start
     * and resume happened before the callbacks were registered. When A pauses at 5000, this emits
     * STARTED(A, 1000), RESUMED(A, 1000) and then PAUSED(A, 5000), so the sequence stays paired.
     */
    public void handleActivityPaused(Activity activity) {
        // Report start and resume of the activity that was on top before the callbacks were registered
        if (monitor.inForeground) {
            // The flag is cleared before reporting, so the synthetic pair is sent at most once for
            // each time startMonitoring sets it.
            monitor.inForeground = false;
            monitor.report(new ActivityEvent(monitor.topActivityTime, ForegroundTaskMonitor.EVENT_STARTED,
                    monitor.topActivityName));
            monitor.report(new ActivityEvent(monitor.topActivityTime, ForegroundTaskMonitor.EVENT_RESUMED,
                    monitor.topActivityName));
        }
        // The pause itself is always reported, after any synthetic pair, which keeps the order as
        // start, resume, pause.
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_PAUSED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }

    /**
     * Stop and destroy reports carry no extra logic and leave the foreground flag untouched.
     */
    public void handleActivityStopped(Activity activity) {
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_STOPPED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }

    public void handleActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void handleActivityDestroyed(Activity activity) {
        monitor.report(new ActivityEvent(System.currentTimeMillis(), ForegroundTaskMonitor.EVENT_DESTROYED,
                activity.getComponentName().getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + activity.getComponentName().getClassName()));
    }
}
