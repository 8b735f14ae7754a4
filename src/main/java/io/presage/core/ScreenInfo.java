/*
 * Reads the battery level as a percentage from the sticky battery broadcast, registering no
 * receiver.
 */
package io.presage.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

final class ScreenInfo {
    private ScreenInfo() { }

    static int getBatteryLevel(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        // Example: level 45 of scale 50 gives 45 * 100 / 50 = 90, with integer division rounding
        // down.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }
}
