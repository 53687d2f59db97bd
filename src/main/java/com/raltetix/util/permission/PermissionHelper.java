/*
 * Wraps Android runtime permission checks and requests, and tracks which permissions the user has
 * blocked. A caller requests missing permissions, passes the system result callback into
 * handleRequestResult, and later asks isPermissionBlocked or hasBlockedPermission to choose
 * between asking again and opening app settings. A denial counts as blocked only when the activity
 * reports that no rationale should be shown. That decision is persisted per group in
 * PermissionBlockStore. recordPermissionResults rebuilds the stored flags from the current state
 * without making a request.
 */
package com.raltetix.util.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * The helper PermissionHelper.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionHelper {

    // Constructor
    //--------------------------------------------------

    /** Protect default constructor */
    private PermissionHelper() { }

    // PUBLIC
    //--------------------------------------------------

    public static ArrayList<RuntimePermission> getDeniedRuntimePermissions(Context context, RuntimePermission[] permissions) {
        // Keeps the input order; an empty input array gives an empty list.
        ArrayList<RuntimePermission> permissionList = new ArrayList<>();

        for (RuntimePermission permission : permissions) {
            if (! isPermissionGranted(context, permission)) {
                Logger.info("Denied Permission: " + permission);
                permissionList.add(permission);
            } else {
                Logger.info("Granted Permission: " + permission);
            }
        }

        return permissionList;
    }

    /**
     * Handles the results of the request for permission.
     *
     * @return true if all requested permission is granted, false otherwise
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public static boolean handleRequestResult(Activity activity, String[] permissions, int[] grantResults) {
        // Mismatched or empty arrays return false before anything is stored, so the saved flags
        // stay unchanged.
        if (permissions.length != grantResults.length || permissions.length <= 0) {
            Logger.warn("Illegal Argument :: permissions_size = " + permissions.length
                    + ", grantResults_size = " + grantResults.length);
            return false;
        }

        ArrayList<String> grantedPermissions = new ArrayList<>();
        ArrayList<String> blockedPermissions = new ArrayList<>();

        // Set by any entry that was not granted; true is returned only when no entry was denied.
        boolean flag = false; // found flag

        // Handles the results
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                Logger.info("Permission has been granted : " + permissions[i]);
                grantedPermissions.add(permissions[i]);
            } else {
                flag = true; // has denied

                // A denial with no rationale is taken as "don't ask again", so its group is stored
                // as blocked. A denial with a rationale is stored as not blocked, so a later
                // request is still allowed.
                if (! PermissionHelper.shouldShowRationale(activity, permissions[i])) {
                    Logger.warn("Permission request has been blocked by user : " + permissions[i]);
                    blockedPermissions.add(permissions[i]);
                } else {
                    Logger.info("Permission has been denied : " + permissions[i]);
                    // Placed in the granted list only so that its group is saved as not blocked.
                    grantedPermissions.add(permissions[i]);
                }

            }
        }

        // Saves the results
        final PermissionBlockStore blockInfoStore = PermissionBlockStore.getInstance();
        // Saves before either return, so every valid callback updates the store. For example,
        // CAMERA granted plus RECORD_AUDIO denied without a rationale stores CAMERA false and
        // MICROPHONE true, then returns false.
        blockInfoStore.saveBlockInfo(activity, grantedPermissions, blockedPermissions);

        if (! flag && blockedPermissions.isEmpty()) {
            // All requested permission has been granted
            Logger.info("All requested permission has been granted");
            return true;
        } else {
            // Some requested permission has been denied
            Logger.info("Some requested permission has been denied");
            return false;
        }

    }

    /**
     * Stops at the first blocked permission, and an empty list gives false. The array variant
     * below works the same way.
     */
    public static boolean hasBlockedPermissionIn(Activity activity, final List<RuntimePermission> permissions) {
        for (RuntimePermission permission : permissions) {
            if (isPermissionBlocked(activity, permission)) {
                Logger.warn("Permission request has been blocked : " + permission);
                return true;
            }
        }
        return false;
    }

    public static boolean hasBlockedPermission(Activity activity, RuntimePermission[] permissions) {
        for (RuntimePermission permission : permissions) {
            if (isPermissionBlocked(activity, permission)) {
                Logger.warn("Permission request has been blocked : " + permission);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first permission that is not granted; an empty array gives false.
     */
    public static boolean hasDeniedPermission(Context context, RuntimePermission[] permissions) {
        for (RuntimePermission permission : permissions) {
            if (! isPermissionGranted(context, permission)) {
                Logger.warn("Denied Permission: " + permission);
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context, RuntimePermission permission) {
        // The combined location entry carries only the fine name, so it is granted here if either
        // fine or coarse location is granted.
        if (permission == RuntimePermission.ACCESS_FINE_OR_COARSE_LOCATION) {
            return (context.checkSelfPermission(RuntimePermission.ACCESS_FINE_LOCATION.getPermissionName())
                    == PackageManager.PERMISSION_GRANTED) ||
                    (context.checkSelfPermission(RuntimePermission.ACCESS_COARSE_LOCATION.getPermissionName())
                            == PackageManager.PERMISSION_GRANTED);
        } else {
            return context.checkSelfPermission(permission.getPermissionName())
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * No rationale alone also holds before the first request, so the stored flag is what separates
     * "never asked" from "blocked".
     */
    public static boolean isPermissionBlocked(Activity activity, RuntimePermission permission) {
        // Check the block information stored previously.
        if (! shouldShowRationale(activity, permission.getPermissionName())) {
            final PermissionBlockStore blockInfoStore = PermissionBlockStore.getInstance();
            // For ACCESS_FINE_OR_COARSE_LOCATION, the rationale was checked against the fine name,
            // and the flag is read from the LOCATION group.
            return blockInfoStore.isBlocked(activity, permission);
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Reads the current state instead of callback results, so the flags can be refreshed at any
     * time. Both granted and askable-denied permissions are stored as not blocked.
     */
    public static void recordPermissionResults(Activity activity, RuntimePermission[] permissions) {
        ArrayList<String> grantedPermissions = new ArrayList<>();
        ArrayList<String> blockedPermissions = new ArrayList<>();

        // Handle the results
        for (RuntimePermission permission : permissions) {
            if (isPermissionGranted(activity, permission)) {
                Logger.debug("Permission has been granted : " + permission);
                grantedPermissions.add(permission.getPermissionName());
            } else {
                // isPermissionBlocked depends on the stored flag. A group stays blocked here only
                // if it was already stored as blocked, and a fresh denial without a rationale is
                // saved as not blocked.
                if (isPermissionBlocked(activity, permission)) {
                    Logger.debug("Permission request has been blocked by user : " + permission);
                    blockedPermissions.add(permission.getPermissionName());
                } else {
                    Logger.debug("Permission has been denied : " + permission);
                    grantedPermissions.add(permission.getPermissionName());
                }
            }
        }

        // Saves the results
        final PermissionBlockStore blockInfoStore = PermissionBlockStore.getInstance();
        blockInfoStore.saveBlockInfo(activity, grantedPermissions, blockedPermissions);
    }

    /**
     * @see Activity#requestPermissions(String[], int)
     */
    public static void requestPermission(Activity activity, RuntimePermission permission, int requestPermissionCode) {
        // Check if granted
        if (isPermissionGranted(activity, permission))
            return;

        // Reached only when the permission is not granted; the request carries a single name,
        // which is the fine name for the combined location entry.
        activity.requestPermissions(permission.getPermissionArray(), requestPermissionCode);
    }

    /**
     * @see Activity#requestPermissions(String[], int)
     */
    public static void requestPermissionsFromList(Activity activity, List<RuntimePermission> permissions, int requestPermissionCode) {
        // Check if granted
        ArrayList<RuntimePermission> notGranted = new ArrayList<>();
        // Only missing permissions go into the dialog. If every permission is already granted, no
        // request is made and no result callback will follow.
        for (RuntimePermission permission : permissions) {
            if (! isPermissionGranted(activity, permission))
                notGranted.add(permission);
        }

        if (notGranted.isEmpty())
            return;

        activity.requestPermissions(RuntimePermission.toPermissionNames(notGranted), requestPermissionCode);
    }

    /**
     * @see Activity#requestPermissions(String[], int)
     */
    public static void requestPermissionsFromArray(Activity activity, RuntimePermission[] permissions, int requestPermissionCode) {
        // Check if granted
        ArrayList<RuntimePermission> notGranted = new ArrayList<>();
        // Same filtering as the list variant; an array with every entry granted sends no request.
        for (RuntimePermission permission : permissions) {
            if (! isPermissionGranted(activity, permission))
                notGranted.add(permission);
        }

        if (notGranted.isEmpty())
            return;

        activity.requestPermissions(RuntimePermission.toPermissionNames(notGranted), requestPermissionCode);
    }

    public static void openAppSettings(Activity activity) {
        // Opens this app's details settings screen, where a blocked permission can still be
        // granted by hand.
        PermissionSettings.openSettings(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

}
