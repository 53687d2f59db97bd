/*
 * Holds a context, a device key and a RegisterDeviceCallback. When registered, it starts a
 * RegisterDeviceThread, which reads these values through the static accessors. register itself
 * makes no checks and returns at once.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;

import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;

public class ReverseConnectTask implements ResultListener {

    private final Context context;
    private final String deviceKey;
    private final RegisterDeviceCallback connector;

    public ReverseConnectTask(Context context, String deviceKey, RegisterDeviceCallback connector) {
        this.context = context;
        this.deviceKey = deviceKey;
        this.connector = connector;
    }

    static RegisterDeviceCallback getConnector(ReverseConnectTask task) {
        return task.connector;
    }

    static Context getContext(ReverseConnectTask task) {
        return task.context;
    }

    static String getDeviceKey(ReverseConnectTask task) {
        return task.deviceKey;
    }

    @Override
    public void register(SimpleCallback callback) {
        new RegisterDeviceThread(this, callback).start();
    }
}
