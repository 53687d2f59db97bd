/*
 * Checks connectivity, starts a string task for the device key, and once that task signals
 * completion connects a socket with a request built from SupportGateway's values. Results go to
 * the ServerCheckListener. Every path ends in callback.onComplete: the offline return,
 * ServerCheckCallback.onError, or checkServer.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;

import com.raltetix.net.rc45.model.RequestBuilder;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;

import error.ErrorFormatter;
import connection.HostAddress;

public class ServerCheckTask implements ResultListener {

    private final Context context;
    private final String deviceKey;
    private final ServerCheckListener listener;

    public ServerCheckTask(Context context, String deviceKey, ServerCheckListener listener) {
        this.context = context;
        this.deviceKey = deviceKey;
        this.listener = listener;
    }

    static ServerCheckListener getListener(ServerCheckTask task) {
        return task.listener;
    }

    static void finishCheck(ServerCheckTask task, SimpleCallback callback) {
        task.checkServer(callback);
    }

    /**
     * Every setting is read from the SupportGateway singleton at call time, so those values must
     * already be set when onWaitComplete fires.
     */
    private void checkServer(SimpleCallback callback) {
        SocketManager socketManager = SocketManager.getInstance();
        String sessionId = SupportGateway.getInstance().supportRequestId;
        RequestBuilder builder = new RequestBuilder();
        builder.withEncryption(SupportGateway.getInstance().realSsl);
        builder.withCompression(true);
        builder.withServerAddress(new HostAddress(SupportGateway.getInstance().vhubAddress, SupportGateway.getInstance().vhubPort));
        builder.withDeviceName(SupportGateway.getInstance().viewerId);
        builder.withProxyAddress(new HostAddress(SupportGateway.getInstance().viewerAddr, SupportGateway.getInstance().viewerPort));
        // Keep-alive is on only when the session is not peer to peer.
        builder.withKeepAlive(!SupportGateway.getInstance().peerToPeer);
        // A false result from connect gives onFailure with the message for 63903; either result
        // then completes the callback.
        if (socketManager.connect(sessionId, builder.build())) {
            listener.onSuccess();
        } else {
            String message = ErrorFormatter.getErrorMessage(63903);
            listener.onFailure(message);
        }
        callback.onComplete();
    }

    @Override
    public void register(SimpleCallback callback) {
        if (!NetworkUtils.isConnectedContext(context)) {
            listener.onNetworkUnavailable();
            callback.onComplete();
            return;
        }
        AppUtils.startStringTask(deviceKey, new ServerCheckCallback(this, callback));
    }

    @Override
    public boolean equals(Object o) {
        // Any ServerCheckTask equals any other, whatever its fields.
        return o != null && o instanceof ServerCheckTask;
    }
}
