/*
 * Polls the speakerphone state every two seconds during a call and reports each change through its
 * CallStateMonitor.
 */
package com.raltetix.rc.rcvp.core.util;

import android.os.SystemClock;

import logging.Logger;

class SpeakerMonitorThread extends Thread {

    private static final long POLL_INTERVAL = 2_000L;

    final CallStateMonitor outer;

    /**
     * Volatile so the loop sees requestStop when it is called from another thread.
     */
    private volatile boolean running = true;

    SpeakerMonitorThread(CallStateMonitor outer) {
        this.outer = outer;
    }

    void requestStop() {
        running = false;
    }

    @Override
    public void run() {
        setName(getClass().getSimpleName());
        Logger.log(getName() + " is started");

        boolean speakerOn = outer.getSpeakerController().syncState();
        outer.sendSpeakerState(speakerOn);
        SystemClock.sleep(POLL_INTERVAL);
        while (running) {
            // syncState returns a boolean, so any difference means the state flipped. The local
            // copy is inverted to match before it is sent.
            if (speakerOn != outer.getSpeakerController().syncState()) {
                speakerOn = !speakerOn;
                outer.sendSpeakerState(speakerOn);
            }
            SystemClock.sleep(POLL_INTERVAL);
        }
        Logger.log(getName() + " is finished");
    }
}
