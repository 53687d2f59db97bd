/*
 * Holds server, SSL, auto-update, proxy and reverse-connection settings, read once from the
 * "setting" preferences file when SettingsHolder builds the single instance. Getters return the
 * cached fields. Each save method writes its keys through one editor, calls apply and updates the
 * matching fields, so fields and storage stay in step without reading back. The constructor and
 * every setter reach the preferences through AppContext, so they depend on it returning a usable
 * context.
 */
package com.raltetix.rs.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.AppContext;

import logging.Logger;

import java.util.Arrays;
import java.util.List;

public class ServerSettings {
    private static final String SETTINGS_FILE = "setting";

    private static final String KEY_ADDRESS = "address";
    private static final String KEY_SSL = "ssl";

    private static final String KEY_AUTO_UPDATE = "enable_auto_update";

    private static final String KEY_PROXY_ENABLED = "enable_proxy_config";
    private static final String KEY_PROXY_ADDRESS = "proxy_server_address";
    private static final String KEY_PROXY_PORT = "proxy_server_port";
    private static final String KEY_PROXY_USER = "proxy_auth_user_name";
    private static final String KEY_PROXY_PASSWORD = "proxy_auth_pw";

    private static final String KEY_REVERSE_CONN = "reverse_conn_enabled";
    private static final String KEY_REG_DEVICE = "reg_device_enabled";

    /**
     * Used as the proxy port when none has been stored.
     */
    private static final int DEFAULT_PROXY_PORT = 8080;


    private String serverAddress;
    private boolean ssl;

    private boolean autoUpdate;

    private boolean proxyEnabled;
    private String proxyAddress;
    private int proxyPort;
    private String proxyUser;
    private String proxyPassword;

    private boolean reverseConnEnabled;
    private boolean regDeviceEnabled;

    private SharedPreferences getPrefs() {
        Context context = AppContext.getInstance().getContext();
        return context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns the instance held by SettingsHolder, which is created when that holder class is
     * first initialized.
     */
    public static ServerSettings getInstance() {
        return SettingsHolder.getInstance();
    }

    /**
     * Each key falls back to a default when absent: SSL and auto-update default to true, the proxy
     * to off with empty strings and port 8080, and device registration to false.
     */
    ServerSettings() {
        SharedPreferences prefs = getPrefs();

        serverAddress = prefs.getString(KEY_ADDRESS, "app.helpdesk.example");
        ssl = prefs.getBoolean(KEY_SSL, true);

        autoUpdate = prefs.getBoolean(KEY_AUTO_UPDATE, true);

        proxyEnabled = prefs.getBoolean(KEY_PROXY_ENABLED, false);
        proxyAddress = prefs.getString(KEY_PROXY_ADDRESS, "");
        proxyPort = prefs.getInt(KEY_PROXY_PORT, DEFAULT_PROXY_PORT);
        proxyUser = prefs.getString(KEY_PROXY_USER, "");
        proxyPassword = prefs.getString(KEY_PROXY_PASSWORD, "");

        // When the reverse-connection key has never been written, the device model picks the
        // default: a model exactly equal to a listed name, such as "BT-300", starts enabled and
        // any other starts disabled. Once saveReverseConnConfig stores the key, the stored value
        // wins on every later load.
        if(prefs.contains(KEY_REVERSE_CONN)) {
            reverseConnEnabled = prefs.getBoolean(KEY_REVERSE_CONN, false);
        } else {
            reverseConnEnabled = isSupportedModel(Build.MODEL);
        }
        regDeviceEnabled = prefs.getBoolean(KEY_REG_DEVICE, false);
    }

    private boolean isEmptyString(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * Matching uses List.contains, so it is exact and case-sensitive: "bt-300" or "BT-300X" does
     * not match.
     */
    private boolean isSupportedModel(String model) {
        List<String> MODELS = Arrays.asList("BT-300", "BT-350", "BT-2000", "BT-2200", "M100", "M300");
        return MODELS.contains(model);
    }

    /**
     * Rejects a null or empty address with an error log, leaving both the editor and the field
     * unchanged.
     */
    private void putServerAddress(SharedPreferences.Editor editor, String serverAddress) {
        if (isEmptyString(serverAddress)) {
            Logger.error("Failed to set server address :: Server address is invalid");
        } else {
            editor.putString(KEY_ADDRESS, serverAddress);
            this.serverAddress = serverAddress;
        }
    }

    private void putSsl(SharedPreferences.Editor editor, boolean ssl) {
        editor.putBoolean(KEY_SSL, ssl);
        this.ssl = ssl;
    }

    /**
     * Returns null for null input and the trimmed string otherwise, so "  " becomes the empty
     * string, which the caller's emptiness check then rejects.
     */
    private String trimToNull(String serverAddress) {
        String retval;
        if (serverAddress == null)
            retval = null;
        else
            retval = serverAddress.trim();
        return retval;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public String getProxyUser() {
        return proxyUser;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public int getProxyPort() {
        return proxyPort;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isRegDeviceEnabled() {
        return regDeviceEnabled;
    }

    public boolean isReverseConnEnabled() {
        return reverseConnEnabled;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_AUTO_UPDATE, autoUpdate);
        editor.apply();
        this.autoUpdate = autoUpdate;
    }

    /**
     * Writes all five proxy values as given through one editor and then mirrors them in the
     * fields.
     */
    public void saveProxyConfig(boolean enabled, String proxyAddress, int proxyPort, String proxyUser, String proxyPassword) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(KEY_PROXY_ENABLED, enabled);
        editor.putString(KEY_PROXY_ADDRESS, proxyAddress);
        editor.putInt(KEY_PROXY_PORT, proxyPort);
        editor.putString(KEY_PROXY_USER, proxyUser);
        editor.putString(KEY_PROXY_PASSWORD, proxyPassword);
        editor.apply();

        this.proxyEnabled = enabled;
        this.proxyAddress = proxyAddress;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
    }

    /**
     * The registered flag goes to the reg-device key in this file, kept apart from the flag
     * PreferenceStore stores in its own file.
     */
    public void saveReverseConnConfig(boolean enabled, boolean registered) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(KEY_REVERSE_CONN, enabled);
        editor.putBoolean(KEY_REG_DEVICE, registered);
        editor.apply();

        this.reverseConnEnabled = enabled;
        this.regDeviceEnabled = registered;
    }

    /**
     * Trims the address first, so " host " becomes "host". A null, empty or all-space address logs
     * an error and returns before any write, so SSL stays unchanged too.
     */
    public void saveServerConfig(String serverAddress, boolean ssl) {
        serverAddress = trimToNull(serverAddress);
        if (isEmptyString(serverAddress)) {
            Logger.error("Failed to set server configs :: Server address is invalid");
            return;
        }
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();

        // Both puts share one editor, so the single apply below commits the address and SSL
        // together.
        putServerAddress(editor, serverAddress);
        putSsl(editor, ssl);

        editor.apply();
    }
}
