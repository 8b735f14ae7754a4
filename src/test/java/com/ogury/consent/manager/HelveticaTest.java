/*
 * Robolectric tests of Helvetica.getAdvertisingInfo, which binds to the advertising-id service and
 * refuses to run on the main thread. callInBackground runs the call on a worker thread while the
 * test thread keeps idling the main looper, where the service connection is delivered, and the
 * worker stores either the result or the thrown exception. A successful read needs both a settings
 * package and a bindable AdvertisingIdService. The failure cases are checked in order: main
 * thread, missing package, refused bind.
 */
package com.ogury.consent.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ogury.consent.manager.host.AdvertisingIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HelveticaTest {
    /**
     * The bind action, matched together with the package set in the test.
     */
    private static final String ACTION = "com.google.android.gms.ads.identifier.service.START";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The call looks up this package, and without it the call fails with NameNotFoundException.
     */
    private void installSettings() {
        PackageInfo settings = new PackageInfo();
        settings.packageName = "com.android.settings";
        shadowOf(app.getPackageManager()).installPackage(settings);
    }

    /** Runs the call on a background thread while the main looper delivers the connection. */
    private Object callInBackground() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                result.set(Helvetica.getAdvertisingInfo(app));
            } catch (Exception e) {
                result.set(e);
            }
        });
        thread.start();
        // Joining for only 10 ms lets the loop alternate between draining the main looper and
        // checking the worker; a plain join would never let the connection callback run.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(10);
        }
        return result.get();
    }

    @Test
    public void backgroundCallReadsTheServicesIdAndFlag() throws Exception {
        installSettings();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", true));
        AdvertisingInfo info = (AdvertisingInfo) callInBackground();
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", info.getId());
        assertTrue(info.isLimitAdTrackingEnabled());
        // No bound connections remain afterwards, so the call unbinds once it has read the id.
        assertEquals(0, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void mainThreadRefusedBindAndMissingPackageFail() throws Exception {
        // On the test's main thread the call throws at once.
        assertThrows(IllegalStateException.class, () -> Helvetica.getAdvertisingInfo(app));
        // Off the main thread but before settings is installed, the package lookup is the first
        // thing to fail.
        assertTrue(callInBackground() instanceof PackageManager.NameNotFoundException);
        installSettings();
        // With the package present but the action unbindable, the failed bind surfaces as an
        // IOException with this message.
        shadowOf(app).declareActionUnbindable(ACTION);
        IOException refused = (IOException) callInBackground();
        assertEquals("Google Play connection failed", refused.getMessage());
    }
}
