/*
 * Records the app's activity lifecycle as timestamped events by registering
 * ForegroundLifecycleCallbacks on the Application. startMonitoring first asks ActivityManager for
 * the running tasks. When an activity of this app is already on top, it remembers that activity's
 * name and the current time so the callbacks can report its start and resume later. The event
 * names and the separator are static strings copied from StringTable in the static initializer.
 * stopMonitoring unregisters the same callback instance, so a stop after a start removes exactly
 * what that start added.
 */
package io.presage.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.List;

public class ForegroundTaskMonitor extends ProviderCollector {

    /**
     * These are the event type strings passed with each ActivityEvent. They stay null unless the
     * static initializer found the SDK enabled.
     */
    static String EVENT_RESUMED, EVENT_PAUSED, EVENT_STARTED, EVENT_CREATED, EVENT_STOPPED, EVENT_DESTROYED;
    static String COMPONENT_SEPARATOR;
    /**
     * Set by startMonitoring when this app was on top, and cleared by the first start or pause
     * callback. While it is true, topActivityTime and topActivityName hold a start and resume
     * still waiting to be reported.
     */
    boolean inForeground = false;
    long topActivityTime;
    String topActivityName;

    /**
     * There is one callbacks object per monitor, built during field initialization, so register
     * and unregister always refer to the same instance.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ForegroundLifecycleCallbacks(this);

    static {
        Logger.d("Ogury|SafeDK: Execution> Lio/presage/core/IIllIlll;-><clinit>()V");
        // The strings are only set while the SDK is enabled
        if (DexBridge.isSDKEnabled("io.presage")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("io.presage", "Lio/presage/core/IIllIlll;-><clinit>()V");
            initStrings();
            instance.stopMeasure("Lio/presage/core/IIllIlll;-><clinit>()V");
        }
    }

    public ForegroundTaskMonitor(Context context, int version, long type, long id) {
        super(context, version, type, id);
    }

    static void initStrings() {
        EVENT_RESUMED = StringTable.Delta.value1;
        EVENT_PAUSED = StringTable.Delta.value2;
        EVENT_STARTED = StringTable.Delta.value3;
        EVENT_CREATED = StringTable.Delta.value4;
        EVENT_STOPPED = StringTable.Delta.value5;
        EVENT_DESTROYED = StringTable.Delta.value6;
        COMPONENT_SEPARATOR = StringTable.Hotel.value3;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected final void startMonitoring() {
        // From Lollipop on, the task query runs without a permission check; below it, GET_TASKS
        // must be granted. getRunningTasks lists the most recent task first, so index 0 is taken
        // as the foreground task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || PermissionChecker.hasPermission(context, "android.permission.GET_TASKS")) {
            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningTasks(Integer.MAX_VALUE);
            // Only when an activity of this app is on top
            if (tasks != null && !tasks.isEmpty() && tasks.get(0) != null && tasks.get(0).topActivity != null && tasks.get(0).topActivity.getPackageName() != null) {
                if (tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                    // Remember the top activity to report its start and resume on the first pause
                    inForeground = true;
                    topActivityTime = System.currentTimeMillis();
                    topActivityName = tasks.get(0).topActivity.getPackageName() + COMPONENT_SEPARATOR + tasks.get(0).topActivity.getClassName();
                }
            }
        }
        // Registration happens whether or not the task query ran, so the callbacks are active even
        // when the top activity could not be determined.
        final Application application = (Application) context.getApplicationContext();
        if (lifecycleCallbacks != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    protected final void stopMonitoring() {
        ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public final int getPriority() {
        return 20;
    }

    @Override
    protected final Object getTargetClass() {
        return ForegroundTaskMonitor.class;
    }
}
