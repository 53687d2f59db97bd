package com.raltetix.util.permission;

/**
 * Holds the shared PermissionBlockStore instance.
 */
class BlockInfoHolder {

    /**
     * Created when this holder class is first initialised, which happens on the first getInstance
     * call. Class initialisation runs once, even with concurrent callers.
     */
    static final PermissionBlockStore instance = new PermissionBlockStore();

    private BlockInfoHolder() { /* Protect default constructor */ }

}
