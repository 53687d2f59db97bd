/*
 * Holds the parts of a successful device-registration reply: the device number, a server list, a
 * register flag, and a push token and topic prefix when pnsAuth is present.
 */
package com.raltetix.rs.net.web;

import com.raltetix.rc.rcvp.core.util.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRegistrationInfo {
    public final String deviceNo;
    public final String[] servers;
    public final boolean register;
    public String pnsToken = null;
    public String pnsTopicPrefix = null;

    DeviceRegistrationInfo(JSONObject data) throws JSONException {
        deviceNo = data.getString("deviceNo");

        servers = UrlUtils.getStringArray(data, "servers");
        // Unlike the access-code reply, register is required here, so a reply without it throws
        // JSONException.
        register = data.getBoolean("register");

        // Push fields stay null unless pnsAuth exists; then both token and topicPrefix must be
        // present.
        if (data.has("pnsAuth")) {
            JSONObject pnsAuthData = data.getJSONObject("pnsAuth");
            pnsToken = pnsAuthData.getString("token");
            pnsTopicPrefix = pnsAuthData.getString("topicPrefix");
        }
    }
}
