/*
 * Timeout thread for one connect attempt; on expiry it posts a TimeoutCheckTask to the main looper
 * carrying the attempt's stamp held in deadline.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class ConnectTimeoutTimer extends ConnectThread {
    final ConnectAttemptTask task;
    final long deadline;

    ConnectTimeoutTimer(ConnectAttemptTask task, long interval, long timeout, long deadline) {
        super(task.manager, interval, timeout);
        this.task = task;
        this.deadline = deadline;
    }

    @Override
    void onFinished() {
        task.manager.mainHandler.post(new TimeoutCheckTask(this));
    }
}
