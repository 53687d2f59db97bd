/*
 * Holds a context, a device key, an access code and a listener. When registered, it starts an
 * UnregisterDeviceThread, which reads these values through the static accessors, cancels the
 * registration and reports to the listener. register makes no checks itself and returns at once.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;

import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;

public class UnregisterDeviceTask implements ResultListener {

    private final Context context;
    private final String deviceKey;
    private final String accessCode;
    private final UnregisterListener listener;

    public UnregisterDeviceTask(Context context, String deviceKey, String accessCode, UnregisterListener listener) {
        this.context = context;
        this.deviceKey = deviceKey;
        this.accessCode = accessCode;
        this.listener = listener;
    }

    static UnregisterListener getListener(UnregisterDeviceTask task) {
        return task.listener;
    }

    static Context getContext(UnregisterDeviceTask task) {
        return task.context;
    }

    static String getAccessCode(UnregisterDeviceTask task) {
        return task.accessCode;
    }

    static String getDeviceKey(UnregisterDeviceTask task) {
        return task.deviceKey;
    }

    @Override
    public void register(SimpleCallback callback) {
        new UnregisterDeviceThread(this, callback).start();
    }
}
