/*
 * start registers a receiver for screen-off and user-present broadcasts at run time, and stop
 * unregisters it. Priority 10 and its own class are this monitor's fixed answers to the base
 * class.
 */
package io.presage.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen going off and the user unlocking the device.
 */
public class ScreenStateMonitor extends ProviderCollector {
    /**
     * The receiver is built once with this monitor, so the same object is registered and later
     * removed.
     */
    private final BroadcastReceiver receiver = new ScreenStateReceiver(this);

    public ScreenStateMonitor(Context context, int version, long type, long id) {
        super(context, version, type, id);
    }

    @Override
    protected final void startMonitoring() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
    }

    @Override
    protected final void stopMonitoring() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // stop must follow a start.
        context.unregisterReceiver(receiver);
    }

    @Override
    public final int getPriority() {
        return 10;
    }

    @Override
    protected final Object getTargetClass() {
        return ScreenStateMonitor.class;
    }
}
