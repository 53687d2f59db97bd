/*
 * Checks and requests the two special permissions, overlay drawing and system-settings writing,
 * which the user grants on a settings screen instead of in a runtime dialog. The queries reach the
 * platform Settings checks through isSpecialPermissionGranted. The request methods open the
 * matching screen through PermissionSettings.openSettings. While
 * PermissionSettings.isPermissionCheckSkipped() is true, each query reports granted and each
 * opener returns without opening anything.
 */
package com.raltetix.util.permission;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

import logging.Logger;

/**
 * The util class SpecialPermissionUtils.
 */
public class SpecialPermissionUtils {

    // Constructor
    //--------------------------------------------------

    /** Protect default constructor */
    private SpecialPermissionUtils() { }

    public static ArrayList<SpecialPermission> getDeniedSpecialPermissions(Context context, SpecialPermission[] permissions) {
        // Keeps the input order. While checks are skipped every entry reports granted, so the list
        // comes back empty.
        ArrayList<SpecialPermission> permissionList = new ArrayList<>();

        for (SpecialPermission permission : permissions) {
            if (! isSpecialPermissionGranted(context, permission)) {
                Logger.info("Denied Special Permission: " + permission);
                permissionList.add(permission);
            } else {
                Logger.info("Granted Special Permission: " + permission);
            }
        }

        return permissionList;
    }

    public static boolean hasDeniedSpecialPermissions(Context context, SpecialPermission[] permissions) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return false;
        }

        // Stops at the first denied permission; an empty array gives false.
        for (SpecialPermission permission : permissions) {
            if (! isSpecialPermissionGranted(context, permission)) {
                Logger.warn("Denied Special Permission: " + permission);
                return true;
            }
        }

        return false;
    }

    public static boolean isSpecialPermissionGranted(Context context, SpecialPermission permission) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return true;
        }

        switch (permission) {
        case DRAW_OVERLAYS:
            return canDrawOverlays(context);
        case WRITE_SETTINGS:
            return canWriteSettings(context);
        // Reached only by a constant that has no case above. Such a constant counts as granted, so
        // it never shows up as denied.
        default:
            Logger.debug("Unknown Special Permission :: permission = " + permission.name());
            return true;
        }
    }

    public static void requestSpecialPermission(Context context, SpecialPermission permission) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return;
        }

        switch (permission) {
        case DRAW_OVERLAYS:
            openOverlaySettings(context);
            break;
        case WRITE_SETTINGS:
            openWriteSettingsScreen(context);
            break;
        // A constant with no case opens no screen; it is only logged.
        default:
            Logger.debug("Unknown Special Permission :: permission = " + permission.name());
            break;
        }
    }

    public static void openOverlaySettings(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return;
        }

        // The platform screen where the user allows this app to draw over other apps.
        final String action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION;

        PermissionSettings.openSettings(context, action);
    }

    public static void openWriteSettingsScreen(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return;
        }

        // The platform screen where the user allows this app to modify system settings.
        final String action = Settings.ACTION_MANAGE_WRITE_SETTINGS;

        PermissionSettings.openSettings(context, action);
    }

    public static boolean canDrawOverlays(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return true;
        }

        // Asks the platform for the current overlay grant each time, with no caching.
        return Settings.canDrawOverlays(context);
    }

    public static boolean canWriteSettings(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped()) {
            return true;
        }

        // Asks the platform for the current write-settings grant each time.
        return Settings.System.canWrite(context);
    }

}
