/*
 * Creates the single AppContext eagerly when this class loads and returns it.
 */
package com.raltetix.rc.rcvp.core.util;

class InstanceHolder {

    private static final AppContext INSTANCE = new AppContext(null);

    private InstanceHolder() {
    }

    static AppContext getInstance() {
        return INSTANCE;
    }

}
