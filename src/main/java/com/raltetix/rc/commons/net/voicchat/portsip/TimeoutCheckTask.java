/*
 * Runs on the main looper when an attempt's timer expires and abandons the attempt only if it is
 * still the current one.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class TimeoutCheckTask implements Runnable {
    final ConnectTimeoutTimer attempt;

    TimeoutCheckTask(ConnectTimeoutTimer attempt) {
        this.attempt = attempt;
    }

    @Override
    public void run() {
        // A cleared provider or a newer stamp marks this timer as stale; otherwise the client
        // disconnects and connectTask retries after 100 ms.
        if (attempt.task.manager.connectionInfo != null &&
                attempt.deadline == attempt.task.manager.connectionInfo.getLastAttemptTime()) {
            logging.Logger.d("Timeout !!!");
            attempt.task.manager.portSip.disconnect();
            attempt.task.manager.mainHandler.postDelayed(attempt.task.manager.connectTask, 100);
        }
    }
}
