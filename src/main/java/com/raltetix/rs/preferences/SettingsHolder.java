/*
 * Creates the single ServerSettings instance when this class is initialized and returns it from
 * getInstance.
 */
package com.raltetix.rs.preferences;

class SettingsHolder {
    private static final ServerSettings instance = new ServerSettings();

    private SettingsHolder() {
    }

    static ServerSettings getInstance() {
        return instance;
    }
}
