/*
 * Obtains the device advertising ID and limit-ad-tracking flag by binding to the Google Play
 * services identifier service. getAdvertisingInfo rejects a null context and main-thread callers
 * and probes a package. connectAdvertisingInfo then binds, reads the values through
 * AdvertisingIdReader and unbinds. The two public wrappers log each call and handle a null intent
 * themselves. A static initializer creates the single instance only when an enabled check passes.
 */
package com.ogury.consent.manager;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

/**
 * Use this class to get the user advertising ID.
 */
public final class Helvetica {

    /**
     * Stays null when the enabled check in the static block fails; none of the static methods here
     * read it.
     */
    public static Helvetica instance = null;

    // Instrumented static initialisation: the instance is only created when the SDK is enabled.
    static {
        Logger.d("AdinCube|SafeDK: Execution> Lcom/ogury/consent/manager/Helvetica;-><clinit>()V");
        // initInstance runs only inside this branch, timed between startMeasure and stopMeasure.
        if (DexBridge.isSDKEnabled("com.adincube")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adincube", "Lcom/ogury/consent/manager/Helvetica;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/ogury/consent/manager/Helvetica;-><clinit>()V");
        }
    }

    /**
     * Get Advertising info to call this method inside your background thread.
     *
     * @param context the android context.
     * @return The advertising info.
     */
    public static AdvertisingInfo getAdvertisingInfo(final Context context) throws Exception {
        ObjectChecks.checkParameterIsNotNull(context, "context");

        // A thread without a looper has a null myLooper, which differs from the main looper and so
        // passes this check.
        if (ObjectChecks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        // The returned info is discarded; the call throws if that package is missing, which ends
        // the lookup before any bind.
        context.getPackageManager().getPackageInfo("com.android.settings", 0);
        return connectAdvertisingInfo(context);
    }

    private static AdvertisingInfo connectAdvertisingInfo(final Context context) throws Exception {
        AdvertisingServiceConnection serviceConnection = new AdvertisingServiceConnection();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        setIntentPackage(intent, "com.google.android.gms");
        if (bindServiceSafely(context, intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            try {
                AdvertisingIdReader reader = new AdvertisingIdReader(serviceConnection.getBinder());

                return new AdvertisingInfo(reader.getAdvertisingId(), reader.isLimitAdTrackingEnabled(true));
            } finally {
                // Placed in finally so the binding is released even when reading the ID throws.
                context.unbindService(serviceConnection);
            }
        } else {
            throw new IOException("Google Play connection failed");
        }
    }

    /**
     * Logged wrapper around {@link Context#bindService}; returns false for a null intent.
     */
    public static boolean bindServiceSafely(Context context, Intent intent,
            ServiceConnection connection, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->bindService(Landroid/content/Intent;Landroid/content/ServiceConnection;I)Z");
        // A null intent yields false, which connectAdvertisingInfo turns into the IOException.
        if (intent == null) {
            return false;
        }
        return context.bindService(intent, connection, flags);
    }

    static void initInstance() {
        instance = new Helvetica();
    }

    /**
     * Logged wrapper around {@link Intent#setPackage}; yields an empty intent for a null intent.
     */
    public static Intent setIntentPackage(Intent intent, String packageName) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setPackage(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setPackage(packageName);
    }

    /**
     * Private, so initInstance is the only place an instance is created.
     */
    private Helvetica() { }
}
