/*
 * Lists the supported runtime permissions, each pairing a platform permission name with the group
 * string that PermissionBlockStore uses as its key. Static helpers map a name back to its group
 * and build the String arrays that requestPermissions takes. Constants in the same group share one
 * block flag. ACCESS_FINE_OR_COARSE_LOCATION reuses the fine-location name, and PermissionHelper
 * treats it as granted when either location permission is granted.
 */
package com.raltetix.util.permission;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public enum RuntimePermission {

    // WARNING: group_name should be not null string ("" is prefered).
    READ_CALENDAR("android.permission.READ_CALENDAR", "android.permission-group.CALENDAR"),
    WRITE_CALENDAR("android.permission.WRITE_CALENDAR", "android.permission-group.CALENDAR"),
    CAMERA("android.permission.CAMERA", "android.permission-group.CAMERA"),
    READ_CONTACTS("android.permission.READ_CONTACTS", "android.permission-group.CONTACTS"),
    WRITE_CONTACTS("android.permission.WRITE_CONTACTS", "android.permission-group.CONTACTS"),
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS", "android.permission-group.CONTACTS"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION", "android.permission-group.LOCATION"),
    /**
     * Has the same name as ACCESS_FINE_LOCATION, so name arrays and findPermissionGroup treat it
     * as the fine permission. Only isPermissionGranted handles it differently.
     */
    ACCESS_FINE_OR_COARSE_LOCATION("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO", "android.permission-group.MICROPHONE"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE", "android.permission-group.PHONE"),
    READ_PHONE_NUMBER("android.permission.READ_PHONE_NUMBERS", "android.permission-group.PHONE"),
    CALL_PHONE("android.permission.CALL_PHONE", "android.permission-group.PHONE"),
    READ_CALL_LOG("android.permission.READ_CALL_LOG", "android.permission-group.PHONE"),
    WRITE_CALL_LOG("android.permission.WRITE_CALL_LOG", "android.permission-group.PHONE"),
    ADD_VOICEMAIL("com.android.voicemail.permission.ADD_VOICEMAIL", "android.permission-group.PHONE"),
    USE_SIP("android.permission.USE_SIP", "android.permission-group.PHONE"),
    PROCESS_OUTGOING_CALLS("android.permission.PROCESS_OUTGOING_CALLS", "android.permission-group.PHONE"),
    BODY_SENSORS("android.permission.BODY_SENSORS", "android.permission-group.SENSORS"),
    SEND_SMS("android.permission.SEND_SMS", "android.permission-group.SMS"),
    RECEIVE_SMS("android.permission.RECEIVE_SMS", "android.permission-group.SMS"),
    READ_SMS("android.permission.READ_SMS", "android.permission-group.SMS"),
    RECEIVE_WAP_PUSH("android.permission.RECEIVE_WAP_PUSH", "android.permission-group.SMS"),
    RECEIVE_MMS("android.permission.RECEIVE_MMS", "android.permission-group.SMS"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission-group.STORAGE"),

    // WARNING: It has group of READ_EXTERNAL_STORAGE.
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES", "android.permission-group.STORAGE"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO", "android.permission-group.STORAGE"),
    READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO", "android.permission-group.STORAGE"),

    // WARNING: It has no group.
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT", ""),
    /**
     * Like BLUETOOTH_CONNECT and BLUETOOTH_SCAN, this uses an empty group, so the three share one
     * block flag, and blocking one marks all three.
     */
    BLUETOOTH_ADVERTISE("android.permission.BLUETOOTH_ADVERTISE", ""),
    BLUETOOTH_SCAN("android.permission.BLUETOOTH_SCAN", ""),
    ;

    /**
     * Assigned once in the constructor and never reassigned.
     */
    private String permissionName = null;
    private String permissionGroup = null;

    RuntimePermission(String permissionName, String permissionGroup) {
        this.permissionName = permissionName;
        this.permissionGroup = permissionGroup;
    }

    /**
     * Returns permission group by permission name.
     */
    public static String findPermissionGroup(String permissionName) {
        // Scans in declaration order and returns the first match. The fine-location name therefore
        // resolves through ACCESS_FINE_LOCATION, and both entries give LOCATION.
        for (RuntimePermission permission : values()) {
            if (permission.permissionName.equals(permissionName)) {
                return permission.permissionGroup;
            }
        }
        // Every permission name outside this enum gets this same string, so they all share one
        // stored flag.
        return "unknown";
    }

    /**
     * Converts RuntimePermission to Array.
     */
    public static String[] toPermissionArray(RuntimePermission permission) {
        // Gives the same result as getPermissionArray on the constant.
        return new String[]{permission.permissionName};
    }

    /**
     * Converts RuntimePermission List to permission_name Array.
     */
    public static String[] toPermissionNames(List<RuntimePermission> permissions) {
        // Index i of the output matches index i of the list; an empty list gives an empty array.
        int size = permissions.size();
        String[] permissionNames = new String[size];
        for (int i = 0; i < size; i++) {
            permissionNames[i] = permissions.get(i).permissionName;
        }
        return permissionNames;
    }

    /**
     * Converts RuntimePermission Array to permission_name Array.
     */
    public static String[] toPermissionNamesFromArray(RuntimePermission[] permissions) {
        // Array version of toPermissionNames, with the same order-preserving mapping.
        String[] permissionNames = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            permissionNames[i] = permissions[i].permissionName;
        }
        return permissionNames;
    }

    // Non-static Methods
    //--------------------------------------------------

    public String getPermissionGroup() {
        // Used as the SharedPreferences key in PermissionBlockStore.
        return permissionGroup;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String[] getPermissionArray() {
        return new String[]{permissionName};
    }

}
