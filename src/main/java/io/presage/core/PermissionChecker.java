/*
 * Tells whether the current caller holds a permission: the process calling in over IPC, or this
 * app itself when no IPC call is in progress.
 */
package io.presage.core;

import android.content.Context;
import android.content.pm.PackageManager;

final class PermissionChecker {
    private PermissionChecker() { }

    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
