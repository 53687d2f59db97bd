/*
 * Checks connectivity and then starts a background task through AppUtils; its results arrive
 * through NetworkCheckCallback. When offline, the listener is told, the callback completes and no
 * task starts.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.util.AppUtils;

public class NetworkCheckTask implements ResultListener {

    private final Context context;
    private final NetworkCheckListener listener;

    public NetworkCheckTask(Context context, NetworkCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    static NetworkCheckListener getListener(NetworkCheckTask task) {
        return task.listener;
    }

    @Override
    public void register(SimpleCallback callback) {
        if (!NetworkUtils.isConnectedContext(context)) {
            listener.onNetworkUnavailable();
            callback.onComplete();
            return;
        }
        AppUtils.startBackgroundTask(new NetworkCheckCallback(this, callback));
    }

    @Override
    public boolean equals(Object o) {
        // Any NetworkCheckTask equals any other, whatever its context or listener.
        return o != null && o instanceof NetworkCheckTask;
    }
}
