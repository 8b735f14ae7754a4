/*
 * schedule and cancel build the same broadcast PendingIntent, so cancel removes whatever schedule
 * set, and a new schedule replaces the pending alarm rather than adding a second one.
 */
package io.presage.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Schedules the SDK's work as a one-shot alarm that broadcasts the SDK's own action to this app.
 */
public final class ReceiverActions {
    public static final String ACTION = "io.presage.core.ACTION_WORK";

    private ReceiverActions() { }

    public static void schedule(Context context, long delayMillis) {
        // ELAPSED_REALTIME counts from boot and does not wake a sleeping device. The alarm fires
        // once, at or after now plus delayMillis.
        alarmManager(context).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delayMillis, work(context));
    }

    public static void handleUserPresent(Context context, long delayMillis) {
        schedule(context, delayMillis);
    }

    public static void cancel(Context context) {
        alarmManager(context).cancel(work(context));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent work(Context context) {
        // setPackage keeps the broadcast inside this app. Request code 0 with FLAG_UPDATE_CURRENT
        // makes each call match the intent from the call before.
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
