/*
 * Three lock kinds carry the camera category and two the preview category; LockManager counts the
 * camera ones separately.
 */
package com.raltetix.rc.hardware.rcamera.control;

enum LockType {
    USER_CAMERA_LOCK(LockCategory.CAMERA_LOCK_TYPE),
    ACTIVITY_STATE_LOCK(LockCategory.CAMERA_LOCK_TYPE),
    TEXTURE_LOCK(LockCategory.CAMERA_LOCK_TYPE),

    USER_PREVIEW_LOCK(LockCategory.PREVIEW_LOCK_TYPE),
    CAMERA_DEVICE_LOCK(LockCategory.PREVIEW_LOCK_TYPE);

    public final LockCategory category;

    private LockType(LockCategory category) {
        this.category = category;
    }
}
