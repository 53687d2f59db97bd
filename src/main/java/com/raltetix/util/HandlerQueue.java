package com.raltetix.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named worker thread with a message queue: posted tasks run one after another on it until
 * quit.
 */
public class HandlerQueue {
    private final HandlerThread thread;
    private final Handler handler;

    public HandlerQueue(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Drops every task not yet run.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    public void quit() {
        thread.quit();
    }
}
