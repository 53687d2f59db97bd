/*
 * Thread that sleeps in steps of intervalMs up to totalMs and calls onFinished only if cancel was
 * not seen first.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.os.SystemClock;

abstract class ConnectThread extends Thread {
    private final long intervalMs;
    private final long totalMs;
    private volatile boolean cancelled;
    final PortSipManager manager;

    ConnectThread(PortSipManager manager, long intervalMs, long timeoutMs) {
        this.manager = manager;
        this.intervalMs = intervalMs;
        this.totalMs = timeoutMs;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        // 15000 / 100 gives 150 steps; a total below the interval gives 0, so onFinished runs at
        // once.
        int count = (int) (totalMs / intervalMs);
        while (count > 0 && !cancelled) {
            count--;
            SystemClock.sleep(intervalMs);
        }

        if (count <= 0)
            onFinished();
    }

    abstract void onFinished();
}
