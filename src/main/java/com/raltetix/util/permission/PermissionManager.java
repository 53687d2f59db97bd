/*
 * Process-wide holder of the app's configured special and runtime permission sets, obtained
 * through getInstance. Until setPermissions is called, the queries return empty lists or false.
 * After that, each query hands its array to PermissionHelper or SpecialPermissionUtils. While
 * PermissionSettings.isPermissionCheckSkipped() is true, every query reports nothing denied.
 */
package com.raltetix.util.permission;

import android.content.Context;

import java.util.ArrayList;

/**
 * The manager PermissionManager.
 */
public class PermissionManager {

    /**
     * Null until setPermissions runs. The arrays are stored by reference, so later changes the
     * caller makes to them are seen here.
     */
    private RuntimePermission[] runtimePermissions = null;
    private SpecialPermission[] specialPermissions = null;

    // Constructor
    //--------------------------------------------------

    /** Protect default constructor */
    PermissionManager() { }

    public static PermissionManager getInstance() {
        return ManagerHolder.instance;
    }

    public void setPermissions(SpecialPermission[] specialPermissions, RuntimePermission[] runtimePermissions) {
        this.specialPermissions = specialPermissions;
        this.runtimePermissions = runtimePermissions;
    }

    public ArrayList<RuntimePermission> getDeniedRuntimePermissions(Context context) {
        // Returns a fresh empty list instead of null, so callers can iterate without a null check.
        if (PermissionSettings.isPermissionCheckSkipped() || runtimePermissions == null)
            return new ArrayList<>();
        return PermissionHelper.getDeniedRuntimePermissions(context, runtimePermissions);
    }

    public ArrayList<SpecialPermission> getDeniedSpecialPermissions(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped() || specialPermissions == null)
            return new ArrayList<>();
        return SpecialPermissionUtils.getDeniedSpecialPermissions(context, specialPermissions);
    }

    public boolean hasDeniedPermissions(Context context) {
        if (PermissionSettings.isPermissionCheckSkipped())
            return false;
        // Special permissions are checked first. Short-circuiting skips the runtime checks, and
        // their logging, when a special permission is denied.
        return hasDeniedSpecialPermissions(context) || hasDeniedRuntimePermissions(context);
    }

    public boolean hasDeniedRuntimePermissions(Context context) {
        if (! PermissionSettings.isPermissionCheckSkipped() && runtimePermissions != null) {
            return PermissionHelper.hasDeniedPermission(context, runtimePermissions);
        }
        return false;
    }

    public boolean hasDeniedSpecialPermissions(Context context) {
        if (! PermissionSettings.isPermissionCheckSkipped() && specialPermissions != null) {
            return SpecialPermissionUtils.hasDeniedSpecialPermissions(context, specialPermissions);
        }
        return false;
    }

}
