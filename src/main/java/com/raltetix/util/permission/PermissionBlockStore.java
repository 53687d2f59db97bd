/*
 * Keeps one flag per permission group in a private SharedPreferences file, marking whether
 * requests for that group count as blocked. PermissionHelper writes the flags through
 * saveBlockInfo and reads them through isBlocked, and the single instance comes from
 * BlockInfoHolder. Keys are group strings, so every permission in a group shares one flag.
 */
package com.raltetix.util.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The util class PermissionBlockStore.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionBlockStore {

    private static final String PREFS_NAME = "permission_request_block_info";

    /**
     * GRANTED (false) means "not blocked" and is also what a missing key reads as. It also covers
     * denials that can still be asked again.
     */
    private static final boolean GRANTED = false;
    private static final boolean BLOCKED = true;

    /**
     * Weak, so the handle can be cleared at any time; getPreferences then fetches it again from
     * the Context it is given.
     */
    private WeakReference<SharedPreferences> preferencesRef = null;

    // Constructor
    //--------------------------------------------------

    /** Protect default constructor */
    PermissionBlockStore() { /* protected */ }

    protected static PermissionBlockStore getInstance() {
        return BlockInfoHolder.instance;
    }

    private SharedPreferences getPreferences(Context context) {
        if (preferencesRef != null) {
            SharedPreferences preferences = preferencesRef.get();
            if (preferences != null) {
                return preferences;
            }
        }

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferencesRef = new WeakReference<>(preferences);

        return preferences;
    }

    protected void clearBlockInfo(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.clear();
        editor.apply();
    }

    protected boolean isBlocked(Context context, RuntimePermission permission) {
        SharedPreferences preferences = getPreferences(context);
        // A group that was never saved, or was wiped by clearBlockInfo, reads as not blocked.
        return preferences.getBoolean(permission.getPermissionGroup(), GRANTED);
    }

    protected void saveBlockInfo(Context context, List<String> grantedPermissions, List<String> blockedPermissions) {
        SharedPreferences.Editor editor = getPreferences(context).edit();

        for (String name : grantedPermissions) {
            // Names that are not in RuntimePermission all map to the single key "unknown".
            editor.putBoolean(RuntimePermission.findPermissionGroup(name), GRANTED);
        }

        // Runs after the granted loop, so blocked wins within a group. For example, READ_CONTACTS
        // granted and WRITE_CONTACTS blocked leaves CONTACTS blocked.
        for (String name : blockedPermissions) {
            editor.putBoolean(RuntimePermission.findPermissionGroup(name), BLOCKED);
        }

        editor.apply();
    }

}
