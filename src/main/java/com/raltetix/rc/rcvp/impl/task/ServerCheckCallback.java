package com.raltetix.rc.rcvp.impl.task;

import android.os.SystemClock;

import com.raltetix.rc.rcvp.core.util.SimpleCallback;

import callbacks.FetchSessionCallback;

/**
 * Receives the results of the string task that ServerCheckTask starts. A completed wait moves on
 * to the socket connection, and an error goes straight to the listener.
 */
class ServerCheckCallback implements FetchSessionCallback {

    final ServerCheckTask owner;
    final SimpleCallback callback;

    ServerCheckCallback(ServerCheckTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onWaitComplete() {
        // Waits 3000 ms on the calling thread before connecting; finishCheck then completes the
        // callback itself.
        SystemClock.sleep(3000);
        ServerCheckTask.finishCheck(owner, callback);
    }

    @Override
    public void onError(String message) {
        // On error no connection is tried, and the chain continues at once.
        ServerCheckTask.getListener(owner).onError(message);
        callback.onComplete();
    }
}
