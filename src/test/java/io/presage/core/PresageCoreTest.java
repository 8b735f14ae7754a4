/*
 * Robolectric tests for the SDK's scheduling and monitoring pieces. They cover a BaseReceiver
 * subclass that schedules an alarm for its delay on any broadcast, the lifecycle event log of
 * ForegroundTaskMonitor, the ordered parameter map of PresageRequestParams, and the unlock alarm
 * of ScreenStateMonitor. Alarms are checked through the shadow AlarmManager for type
 * ELAPSED_REALTIME, a trigger at now plus the delay, and a pending intent with
 * ReceiverActions.ACTION. The safedk.disabled system property turns scheduling off, so it is
 * cleared after every test.
 */
package io.presage.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresageCoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Its delay of 1500 ms is the offset the first test expects on the alarm.
     */
    public static class WorkReceiver extends BaseReceiver {
        @Override
        public int delay() {
            return 1500;
        }
    }

    /**
     * The property is JVM-wide and would otherwise disable scheduling in later tests.
     */
    @After
    public void enableSdk() {
        System.clearProperty("safedk.disabled");
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, so idling it makes the receivers run before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertAlarmIn(long delay) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // The Robolectric clock does not move between scheduling and this check, so the trigger
        // time is exactly now plus the delay.
        assertEquals(SystemClock.elapsedRealtime() + delay, alarm.getTriggerAtMs());
        assertEquals(ReceiverActions.ACTION, shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void broadcastToReceiverSchedulesWorkUnlessSdkDisabled() {
        app.registerReceiver(new WorkReceiver(), new IntentFilter("app.WAKE"));
        broadcast("app.WAKE");
        assertAlarmIn(1500);

        alarms().getScheduledAlarms().clear();
        // Listing io.presage among the disabled packages makes the receiver skip scheduling.
        System.setProperty("safedk.disabled", "com.adincube,io.presage");
        broadcast("app.WAKE");
        assertNull(alarms().getNextScheduledAlarm());
    }

    private List<String> events(ProviderCollector monitor) {
        List<String> names = new ArrayList<>();
        // Each event becomes "event component", so a whole sequence can be compared as one list.
        for (ActivityEvent event : monitor.collect()) {
            names.add(event.event + " " + event.component);
        }
        return names;
    }

    private String name(String className) {
        // A component is the package name and the class name joined by COMPONENT_SEPARATOR.
        return app.getPackageName() + ForegroundTaskMonitor.COMPONENT_SEPARATOR + className;
    }

    @Test
    public void foregroundMonitorReportsLifecycleInOrderUntilStopped() {
        ForegroundTaskMonitor monitor = new ForegroundTaskMonitor(app, 1, 2L, 3L);
        monitor.start();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The full lifecycle yields six events in callback order.
        controller.pause().stop().destroy();
        String activity = name(Activity.class.getName());
        assertEquals(Arrays.asList(
                ForegroundTaskMonitor.EVENT_CREATED + " " + activity,
                ForegroundTaskMonitor.EVENT_STARTED + " " + activity,
                ForegroundTaskMonitor.EVENT_RESUMED + " " + activity,
                ForegroundTaskMonitor.EVENT_PAUSED + " " + activity,
                ForegroundTaskMonitor.EVENT_STOPPED + " " + activity,
                ForegroundTaskMonitor.EVENT_DESTROYED + " " + activity), events(monitor));

        // After stop, a new activity's lifecycle adds no events.
        monitor.stop();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(Collections.emptyList(), events(monitor));
    }

    private void topActivity(String packageName) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, "app.TopActivity");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    @Test
    public void activityOnTopAtStartIsReportedAtFirstPauseOnlyWhenItIsTheApps() {
        // The activity is already resumed before the monitor starts, so its early callbacks are
        // missed and the monitor reads the top running task instead.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        topActivity(app.getPackageName());
        ForegroundTaskMonitor monitor = new ForegroundTaskMonitor(app, 1, 2L, 3L);
        monitor.start();
        controller.pause();
        // When the top task belongs to this app, started and resumed events for the top activity
        // are reported at the first pause, followed by the real pause.
        assertEquals(Arrays.asList(
                ForegroundTaskMonitor.EVENT_STARTED + " " + name("app.TopActivity"),
                ForegroundTaskMonitor.EVENT_RESUMED + " " + name("app.TopActivity"),
                ForegroundTaskMonitor.EVENT_PAUSED + " " + name(Activity.class.getName())), events(monitor));
        monitor.stop();

        controller = Robolectric.buildActivity(Activity.class).setup();
        // With another app's activity on top, only the pause is reported.
        topActivity("other.app");
        ForegroundTaskMonitor foreign = new ForegroundTaskMonitor(app, 1, 2L, 3L);
        foreign.start();
        controller.pause();
        assertEquals(Collections.singletonList(ForegroundTaskMonitor.EVENT_PAUSED + " " + name(Activity.class.getName())), events(foreign));
        foreign.stop();
    }

    @Test
    public void requestParamsHoldTheElevenEntriesInOrder() {
        // The network permission is what lets entry 9 be "mobile"; once it is denied, the entry
        // becomes "none".
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // A sticky battery broadcast of level 30 on a scale of 60 gives the battery entry "50",
        // the percentage.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        long before = System.currentTimeMillis();
        PresageRequestParams params = new PresageRequestParams(app, "unit-1", "key-9", 3);
        // The keys come back in insertion order, so the values can be checked by position.
        List<String> values = new ArrayList<>(params.getParams().values());
        assertEquals(Arrays.asList("LoggingStrings.logValue3", "LoggingStrings.logValue5", "LoggingStrings.logValue4",
                "LoggingStrings.logValue6", "LoggingStrings.logValue7", "LoggingStrings.logValue8", "LoggingStrings.logValue9",
                "LoggingStrings.logValue10", "LoggingStrings.logValue11", "LoggingStrings.logValue12", "LoggingStrings.logValue13"),
                new ArrayList<>(params.getParams().keySet()));
        assertEquals(Arrays.asList("LoggingStrings.logValue2", DeviceInfo.getDeviceId(), "key-9", "unit-1",
                "LoggingStrings.logValue1", "4.3.0", "3"), values.subList(0, 7));
        // Entry 7 is a millisecond timestamp taken no earlier than just before construction.
        assertTrue(Long.parseLong(values.get(7)) >= before);
        assertEquals(Clock.getNetworkType(), values.get(8));
        assertEquals("mobile", values.get(9));
        assertEquals("50", values.get(10));

        shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
        // The same params object reports "none" after the denial, so getParams reads the
        // permission again on each call.
        assertEquals("none", new ArrayList<>(params.getParams().values()).get(9));
    }

    @Test
    public void screenMonitorSchedulesOnUnlockCancelsOnScreenOffAndStops() {
        ScreenStateMonitor monitor = new ScreenStateMonitor(app, 1, 2L, 3L);
        monitor.start();
        broadcast(Intent.ACTION_USER_PRESENT);
        // Unlocking schedules the receiver alarm 400 ms ahead, and turning the screen off cancels
        // it.
        assertAlarmIn(400);
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(alarms().getNextScheduledAlarm());

        // After stop the monitor no longer reacts to unlock broadcasts, so nothing is scheduled.
        monitor.stop();
        broadcast(Intent.ACTION_USER_PRESENT);
        assertNull(alarms().getNextScheduledAlarm());
    }
}
