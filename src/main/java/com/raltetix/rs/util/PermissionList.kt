/*
 * Computes the list of runtime permissions once, when the object is first used. It starts with
 * five base entries and adds Bluetooth connect from Android 12 (S). It then adds either the three
 * media-read permissions from Android 13 (TIRAMISU) or external storage read and write below it.
 */
package com.raltetix.rs.util

import android.os.Build
import com.raltetix.util.permission.RuntimePermission

object PermissionList {
    /**
     * The Java callers' name for this object.
     */
    @JvmField
    val instance: PermissionList = this

    val permissions: Array<RuntimePermission?>

    init {
        var permissions = arrayOf<RuntimePermission?>(
            RuntimePermission.READ_PHONE_STATE,
            RuntimePermission.CAMERA,
            RuntimePermission.ACCESS_FINE_OR_COARSE_LOCATION,
            RuntimePermission.RECORD_AUDIO,
            RuntimePermission.GET_ACCOUNTS
        )
        var addedPermissions: Array<RuntimePermission?>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            addedPermissions = arrayOf<RuntimePermission?>(RuntimePermission.BLUETOOTH_CONNECT)
        } else {
            addedPermissions = arrayOf<RuntimePermission?>()
        }
        // Arrays have a fixed length, so += builds a new array and reassigns the local var. Totals
        // are 7 entries below API 31, 8 on API 31 and 32, and 9 from API 33.
        permissions += addedPermissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            addedPermissions = arrayOf<RuntimePermission?>(
                RuntimePermission.READ_MEDIA_VIDEO,
                RuntimePermission.READ_MEDIA_IMAGES,
                RuntimePermission.READ_MEDIA_AUDIO
            )
        } else {
            addedPermissions = arrayOf<RuntimePermission?>(
                RuntimePermission.READ_EXTERNAL_STORAGE,
                RuntimePermission.WRITE_EXTERNAL_STORAGE
            )
        }

        permissions += addedPermissions
        this.permissions = permissions
    }
}
