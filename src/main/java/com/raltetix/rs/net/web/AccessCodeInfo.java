/*
 * Holds the parts of a successful access-code reply: the code, a server list, a register flag, and
 * a push token and topic prefix when the reply carries a pnsAuth object.
 */
package com.raltetix.rs.net.web;

import com.raltetix.rc.rcvp.core.util.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessCodeInfo {
    public final String accessCode;
    public final String[] servers;
    public final boolean register;
    public String pnsToken = null;
    public String pnsTopicPrefix = null;

    AccessCodeInfo(JSONObject data) throws JSONException {
        accessCode = data.getString("accesscode");

        servers = UrlUtils.getStringArray(data, "servers");
        // register is optional and defaults to false, while a missing accesscode makes getString
        // throw JSONException.
        register = data.optBoolean("register", false);

        // Both push fields stay null without pnsAuth; when it is present, both token and
        // topicPrefix are required or getString throws.
        if (data.has("pnsAuth")) {
            JSONObject pnsAuthData = data.getJSONObject("pnsAuth");
            pnsToken = pnsAuthData.getString("token");
            pnsTopicPrefix = pnsAuthData.getString("topicPrefix");
        }
    }
}
