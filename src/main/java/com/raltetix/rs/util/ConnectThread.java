package com.raltetix.rs.util;

import android.app.Activity;

import com.raltetix.net.rc45.model.RequestBuilder;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rs.net.web.SupportGateway;

import connection.ConnectCallback;
import connection.HostAddress;
import error.ErrorFormatter;
import logging.Logger;

/**
 * Connects with an access code (or mobile number) off the UI thread: asks the gateway for the
 * session (WebRelay/GATE100M), then connects the command channel to the relay with the session's
 * values, and reports the outcome through the callback.
 */
class ConnectThread extends Thread {
    final Activity activity;
    final short supportRequestType;
    final String userId;
    final ConnectCallback callback;

    ConnectThread(Activity activity, short supportRequestType, String userId, ConnectCallback callback) {
        this.activity = activity;
        this.supportRequestType = supportRequestType;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SupportGateway gateway = SupportGateway.getInstance();
            gateway.connectGateway(activity, supportRequestType, userId);

            RequestBuilder builder = new RequestBuilder();
            builder.withEncryption(gateway.realSsl);
            builder.withCompression(true);
            builder.withServerAddress(new HostAddress(gateway.vhubAddress, gateway.vhubPort));
            builder.withDeviceName(gateway.viewerId);
            builder.withProxyAddress(new HostAddress(gateway.viewerAddr, gateway.viewerPort));
            builder.withKeepAlive(!gateway.peerToPeer);
            if (!SocketManager.getInstance().connect(gateway.supportRequestId, builder.build())) {
                callback.onError(ErrorFormatter.getErrorMessage(63903));
                return;
            }
        } catch (Exception e) {
            Logger.error("Failed to connect :: " + e.getMessage());
            callback.onError(ErrorFormatter.errorMessageOf(e));
            return;
        }
        callback.onDialogDismissed();
    }
}
