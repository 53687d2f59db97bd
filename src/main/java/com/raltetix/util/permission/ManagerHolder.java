package com.raltetix.util.permission;

/**
 * Holds the shared PermissionManager instance.
 */
class ManagerHolder {

    /**
     * Built on the first getInstance call. Class initialisation guarantees exactly one instance.
     */
    static final PermissionManager instance = new PermissionManager();

    private ManagerHolder() { /* Protect default constructor */ }

}
