/*
 * Splits lock types so LockManager can count camera locks on their own.
 */
package com.raltetix.rc.hardware.rcamera.control;

enum LockCategory {
    CAMERA_LOCK_TYPE, PREVIEW_LOCK_TYPE
}
