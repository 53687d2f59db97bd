package com.raltetix.rs.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small int settings of the older screens (the chosen window index...), kept in the app's
 * default preferences file.
 */
public class PrefStore {
    private final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
