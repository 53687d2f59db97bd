package com.raltetix.util.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * The util class PermissionSettings: whether permission checks apply on this device, and the
 * Settings screens the user grants them on.
 */
public final class PermissionSettings {

    /** Protect default constructor */
    private PermissionSettings() { }

    /**
     * Runtime and special permissions exist from Android 6.0 (API 23); below it every check is
     * skipped.
     */
    public static boolean isPermissionCheckSkipped() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Opens the Settings screen of the given action for this app's package.
     */
    public static void openSettings(Context context, String action) {
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
