/*
 * MQTT reverse task that waits for a viewer to connect. At connect time it registers a will
 * message asking for the access code to expire. After subscribing, it sends "A" to the server it
 * connected to. It passes on the access code from a message whose action is
 * WAIT_CONNECT_OK_ACTION. Errors become a formatted message whose code depends on connectivity.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.net.mqtt.MqttWill;
import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.UrlUtils;

import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ZViewerWaitTask extends MqttReverseTask {

    private static final String WAIT_CONNECT_OK_ACTION = "REVERSE_ZVIEWER_WAIT_CONNECT_OK";

    private final String deviceKey;
    private final ZViewerListener listener;

    public ZViewerWaitTask(String[] servers, String deviceNumber, String deviceKey, String userName, String topic, ZViewerListener listener) {
        super(servers, deviceNumber, buildMqttMessage(deviceNumber, deviceKey), userName, topic);
        this.deviceKey = deviceKey;
        this.listener = listener;
    }

    // Message asking the server to expire the access code when this client disconnects.
    private static MqttWill buildMqttMessage(String deviceNumber, String deviceKey) {
        String path = UrlUtils.buildUrl("reverse_device/accesscode_expire");
        // deviceNumber fills the devicekey parameter and deviceKey fills accesscode; both are
        // joined into the URL as given.
        String endpoint = path + "?devicekey=" + deviceNumber + "&accesscode=" + deviceKey + "&sendToSessionServer=1";
        String payload = "{\"url\": \"" + endpoint + "\"}";
        // The will goes to the "/client/force_disconnect" topic with a JSON body holding only the
        // url field.
        return new MqttWill("/client/force_disconnect", payload);
    }

    @Override
    protected void onSubscribed(String serverUrl) {
        notifyServer(serverUrl, "A");
        listener.onSubscribed(this);
    }

    @Override
    protected void onMessage(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            String action = json.getString("action");
            if (TextUtils.equals(WAIT_CONNECT_OK_ACTION, action)) {
                // A missing body or accessCode throws JSONException and the message is logged and
                // ignored; an empty accessCode is dropped without a log.
                JSONObject body = json.getJSONObject("body");
                String accessCode = body.getString("accessCode");
                if (!TextUtils.isEmpty(accessCode)) {
                    listener.onAccessCodeReceived(this, accessCode);
                }
            }
        } catch (JSONException e) {
            Logger.warn("Failed to handle message :: " + e.getMessage());
        }
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    @Override
    protected void onError(Throwable error) {
        int errorCode;
        boolean hasNetwork = NetworkUtils.isConnectedContext(AppContext.getInstance().getContext());
        // Online gives code 63905; offline gives code 63005. In both cases the text is resolved
        // from 63905.
        int code = 63905;
        if (hasNetwork) {
            errorCode = code;
        } else {
            errorCode = 63005;
        }
        String message = CodedException.resolveMessage(code, null);
        listener.onError(this, ErrorFormatter.formatMessage(errorCode, message));
    }
}
