package com.raltetix.util.permission;

/**
 * The enum SpecialPermission.
 *
 * WARNING: It has No permission group.
 */
public enum SpecialPermission {

    /**
     * Special permissions are granted on Settings screens rather than by a runtime request. They
     * have no group and never enter PermissionBlockStore.
     */
    DRAW_OVERLAYS,

    WRITE_SETTINGS;

}
