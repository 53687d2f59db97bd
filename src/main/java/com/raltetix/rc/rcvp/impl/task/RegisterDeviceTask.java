/*
 * MQTT reverse task that registers a device number, with no will message. Once subscribed, it
 * sends "R" to the server it connected to and tells the listener. It then waits for a message
 * whose action is REGISTER_OK_ACTION. Errors become a formatted message whose code depends on
 * connectivity.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.AppContext;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;

import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDeviceTask extends MqttReverseTask {

    private static final String REGISTER_OK_ACTION = "REVERSE_DEVICE_NUMBER_REGISTER_OK";

    private final RegisterListener listener;

    public RegisterDeviceTask(String[] servers, String deviceNumber, String username, String topic, RegisterListener listener) {
        super(servers, deviceNumber, null, username, topic);
        this.listener = listener;
    }

    @Override
    protected void onSubscribed(String serverUrl) {
        notifyServer(serverUrl, "R");
        listener.onSubscribed(this);
    }

    @Override
    protected void onMessage(String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            // getString throws JSONException when "action" is missing; such messages, like
            // payloads that are not JSON, are logged and otherwise ignored.
            String action = json.getString("action");
            if (TextUtils.equals(REGISTER_OK_ACTION, action)) {
                listener.onRegistered(this);
            }
        } catch (JSONException e) {
            Logger.warn("Failed to handle message :: " + e.getMessage());
        }
    }

    @Override
    protected void onError(Throwable error) {
        int errorCode;
        boolean connected = NetworkUtils.isConnectedContext(AppContext.getInstance().getContext());
        // Online gives code 63907; offline gives code 63005. In both cases the text is resolved
        // from 63907.
        int code = 63907;
        if (connected) {
            errorCode = code;
        } else {
            errorCode = 63005;
        }
        String message = CodedException.resolveMessage(code, null);
        listener.onError(this, ErrorFormatter.formatMessage(errorCode, message));
    }
}
