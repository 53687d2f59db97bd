/*
 * Builds http or https URLs from a server address and a path, taking the scheme and default
 * address from ServerSettings. Also reads JSON string arrays.
 */
package com.raltetix.rc.rcvp.core.util;

import com.raltetix.rs.preferences.ServerSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlUtils {

    public static String buildUrl(String uri) {
        return joinUrl(ServerSettings.getInstance().isSsl(), ServerSettings.getInstance().getServerAddress(), uri);
    }

    public static String buildUrl(String address, String uri) {
        return joinUrl(ServerSettings.getInstance().isSsl(), address, uri);
    }

    public static String joinUrl(boolean ssl, String address, String uri) {
        final StringBuilder builder = new StringBuilder(ssl ? "https://" : "http://");
        final boolean endSlash, startSlash;
        endSlash = address.endsWith("/");
        startSlash = uri.startsWith("/");
        if (endSlash && startSlash) {
            builder.append(address);
            builder.setLength(builder.length() - 1);
            builder.append(uri);
        } else if (!endSlash && !startSlash) {
            builder.append(address);
            builder.append("/");
            builder.append(uri);
        } else {
            builder.append(address);
            builder.append(uri);
        }
        return builder.toString();
    }

    public static String[] getStringArray(JSONObject obj, String name) throws JSONException {
        // getJSONArray throws JSONException when the name is missing or is not an array.
        JSONArray array = obj.getJSONArray(name);
        int len = array.length();
        String[] result = new String[len];
        for (int i = 0; i < len; i++) {
            result[i] = array.getString(i);
        }
        return result;
    }

}
