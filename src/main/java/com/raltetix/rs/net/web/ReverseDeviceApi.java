/*
 * Calls the reverse_device web endpoints. Each static method builds a URL from a relative path,
 * fills a QueryBuilder form that always starts with the devicekey token, sends it through
 * HttpClient and parses the reply as JSON. A retcode of 100 means success. Any other code goes
 * first to SupportGateway.throwIfErrorResponse and, if that returns, becomes a RuntimeException.
 * The access-code and register calls wrap a successful reply in AccessCodeInfo or
 * DeviceRegistrationInfo, and the other calls return nothing.
 */
package com.raltetix.rs.net.web;

import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.UrlUtils;
import com.raltetix.rs.util.QueryBuilder;

import org.json.JSONObject;

public class ReverseDeviceApi {

    public static final String MODE_ACCESS = "A";
    public static final String MODE_REGISTER = "R";

    public static void expireAccessCode(String accessCode, String token, boolean sendToSessionServer)
            throws Exception {
        String uri = UrlUtils.buildUrl("reverse_device/accesscode_expire");
        QueryBuilder builder = new QueryBuilder();
        builder.append("devicekey", token);
        builder.append("accesscode", accessCode);
        // The boolean is sent as 1 or 0.
        builder.append("sendToSessionServer", sendToSessionServer?1:0);
        String resp = new HttpClient().request(uri, builder.toString());
        JSONObject data = new JSONObject(resp);
        int retCode = data. getInt("retcode");
        if (retCode != 100) {
            // throwIfErrorResponse may raise a more specific error from the reply; if it returns,
            // the RuntimeException after it still ensures a non-100 code never passes as success.
            SupportGateway.throwIfErrorResponse(data);
            throw new RuntimeException("Invalid retcode = " + retCode);
        }
    }

    public static AccessCodeInfo requestAccessCode(String token, String deviceId) throws Exception {
        String uri = UrlUtils.buildUrl("reverse_device/accesscode");
        QueryBuilder builder = new QueryBuilder();
        builder.append("devicekey", token);
        // The access-code and register calls both send supportType 6 and ask for push
        // authentication; AccessCodeInfo reads pnsAuth only when the reply includes it.
        builder.append("supportType", (short) 6);
        builder.append("pnsAuthentication", Boolean.TRUE);
        // deviceno is sent only for a non-empty id, so null or "" leaves the field out of the
        // form.
        if (!TextUtils.isEmpty(deviceId)) {
            builder.append("deviceno", deviceId);
        }
        String resp = new HttpClient().request(uri, builder.toString());
        JSONObject data = new JSONObject(resp);
        int retCode = data.getInt("retcode");
        if (retCode != 100) {
            SupportGateway.throwIfErrorResponse(data);
            throw new RuntimeException("Invalid retcode = " + retCode);
        }
        return new AccessCodeInfo(data);
    }

    public static void savePushServer(String token, String pnsServer, String pnsType)
            throws Exception {
        String uri = UrlUtils.buildUrl("reverse_device/push_server_save");
        QueryBuilder builder = new QueryBuilder();
        builder.append("devicekey", token);
        builder.append("pushServerAddress", pnsServer);
        builder.append("connectType", pnsType);
        String resp = new HttpClient().request(uri, builder.toString());
        JSONObject data = new JSONObject(resp);
        // Here retcode is read with getString and parsed with Integer.parseInt, so a value that is
        // not a number fails with NumberFormatException before the code check.
        int retCode = Integer.parseInt(data.getString("retcode"));
        if (retCode != 100) {
            SupportGateway.throwIfErrorResponse(data);
            throw new RuntimeException("Invalid retcode = " + retCode);
        }
    }

    /**
     * The token alone identifies the device; the reply supplies the device number in
     * DeviceRegistrationInfo.
     */
    public static DeviceRegistrationInfo registerDevice(String token) throws Exception {
        String uri = UrlUtils.buildUrl("reverse_device/register");
        QueryBuilder builder = new QueryBuilder();
        builder.append("devicekey", token);
        builder.append("supportType", (short) 6);
        builder.append("pnsAuthentication", Boolean.TRUE);
        String resp = new HttpClient().request(uri, builder.toString());
        JSONObject data = new JSONObject(resp);
        int retCode = data.getInt("retcode");
        if (retCode != 100) {
            SupportGateway.throwIfErrorResponse(data);
            throw new RuntimeException("Invalid retcode = " + retCode);
        }
        return new DeviceRegistrationInfo(data);
    }

    public static void cancelRegistration(String token, String deviceId) throws Exception {
        String uri = UrlUtils.buildUrl("reverse_device/register_cancel");
        QueryBuilder builder = new QueryBuilder();
        builder.append("devicekey", token);
        // Like requestAccessCode, a null or empty deviceId omits deviceno.
        if (!TextUtils.isEmpty(deviceId)) {
            builder.append("deviceno", deviceId);
        }
        String resp = new HttpClient().request(uri, builder.toString());
        JSONObject data = new JSONObject(resp);
        int retCode = data.getInt("retcode");
        if (retCode != 100) {
            SupportGateway.throwIfErrorResponse(data);
            throw new RuntimeException("Invalid retcode = " + retCode);
        }
    }
}
