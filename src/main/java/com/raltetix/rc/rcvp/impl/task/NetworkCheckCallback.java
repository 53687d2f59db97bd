/*
 * Receives the results of the background task that NetworkCheckTask starts, forwards them to that
 * task's listener, and then completes the callback.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.os.SystemClock;

import com.raltetix.rc.rcvp.core.util.SimpleCallback;

import callbacks.BackgroundTask;

class NetworkCheckCallback implements BackgroundTask {

    final NetworkCheckTask owner;
    final SimpleCallback callback;

    NetworkCheckCallback(NetworkCheckTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        NetworkCheckTask.getListener(owner).onError(message);
        callback.onComplete();
    }

    @Override
    public void onRetryError(String message) {
        NetworkCheckTask.getListener(owner).onFailure(message);
        // Blocks the calling thread for 5000 ms after a retry error, which delays the next step in
        // the chain by five seconds.
        SystemClock.sleep(5000);
        callback.onComplete();
    }
}
