/*
 * Keeps a device identity and its registration state in a private SharedPreferences file,
 * mirroring each value in a field so the getters never read storage. The constructor loads all
 * three values, creating and persisting an id the first time none is stored. Later writes go
 * through reset, saveRegistration or setDeviceRegistered, which update the field first and then
 * queue the write with apply. Every mutator takes a Context because the preferences are looked up
 * again on each call.
 */
package com.raltetix.rs.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceStore {
    private static final String PREFS_FILE = "reverse_conn_setting";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_DEVICE_CODE = "device_code";
    private static final String KEY_DEVICE_REGISTERED = "device_registered";

    private String deviceId;
    private String deviceCode;
    private boolean deviceRegistered;

    /**
     * An id is generated only when the stored value is null or empty, so an existing id carries
     * over to every later instance; apply writes asynchronously, while the field already holds the
     * new value.
     */
    public PreferenceStore(Context context) {
        SharedPreferences prefs = getPrefs(context);
        deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId(context);
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.putString(KEY_DEVICE_ID, deviceId);
            editor.apply();
        }
        deviceCode = prefs.getString(KEY_DEVICE_CODE, null);
        deviceRegistered = prefs.getBoolean(KEY_DEVICE_REGISTERED, false);
    }

    private SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    private static String generateDeviceId(Context context) {
        return identity.DeviceIdProvider.getDeviceId(context);
    }

    /**
     * Clears the code and the registration flag but keeps the device id; putting a null string
     * removes that key, so a later load reads the null default.
     */
    public void reset(Context context) {
        deviceCode = null;
        deviceRegistered = false;
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(KEY_DEVICE_CODE, deviceCode);
        editor.putBoolean(KEY_DEVICE_REGISTERED, deviceRegistered);
        editor.apply();
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isDeviceRegistered() {
        return deviceRegistered;
    }

    public void saveRegistration(Context context, String code, boolean registered) {
        deviceCode = code;
        deviceRegistered = registered;
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(KEY_DEVICE_CODE, code);
        editor.putBoolean(KEY_DEVICE_REGISTERED, deviceRegistered);
        editor.apply();
    }

    /**
     * Skips the write when the flag already matches, so calling with true twice writes only once.
     */
    public void setDeviceRegistered(Context context, boolean registered) {
        if (deviceRegistered == registered) return;

        deviceRegistered = registered;
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(KEY_DEVICE_REGISTERED, deviceRegistered);
        editor.apply();
    }
}
