/*
 * Reports the speakerphone state over the socket command channel while a phone call is active.
 * startListening registers a CallStateListener with TelephonyManager. An off-hook event starts one
 * SpeakerMonitorThread, which polls the SpeakerphoneController and calls sendSpeakerState on each
 * change; any other call state stops it. The thread field is guarded by this object's lock, so the
 * listener and stopListening never leave two threads running.
 */
package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

import logging.Logger;

public class CallStateMonitor {

    private final TelephonyManager telephonyManager;

    private final SpeakerphoneController speakerController;

    private CallStateListener stateListener;

    private SpeakerMonitorThread monitorThread;

    public CallStateMonitor() {
        // Takes its context from the AppContext singleton, so AppContext.init must run first or
        // this throws IllegalStateException.
        this(InstanceHolder.getInstance().getContext());
    }

    public CallStateMonitor(Context context) {
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.speakerController = new SpeakerphoneController(context);
    }

    SpeakerphoneController getSpeakerController() {
        return speakerController;
    }

    void sendSpeakerState(boolean state) {
        SocketManager.getInstance().getCommandChannel().sendSpeakerphoneAgreed(state);
    }

    void onCallStarted() {
        startMonitor();
    }

    void onCallEnded() {
        stopMonitor();
    }

    private synchronized void startMonitor() {
        // A second off-hook event while a thread is running changes nothing.
        if (monitorThread != null) return;
        monitorThread = new SpeakerMonitorThread(this);
        monitorThread.start();
    }

    private synchronized void stopMonitor() {
        SpeakerMonitorThread thread = monitorThread;
        if (thread == null) return;
        // This only sets a flag, and the thread may still be sleeping for up to one poll interval.
        // The field is cleared at once, so the next call can start a fresh thread.
        thread.requestStop();
        monitorThread = null;
    }

    /**
     * Reads the actual speaker state without reporting it.
     */
    public boolean isSpeakerphoneOn() {
        return speakerController.syncState();
    }

    public boolean syncSpeaker() {
        boolean isSpeakerphoneOn = speakerController.syncState();
        sendSpeakerState(isSpeakerphoneOn);
        return isSpeakerphoneOn;
    }

    public synchronized void startListening() {
        if (stateListener == null) {
            stateListener = new CallStateListener(this);
        }
        try {
            telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public synchronized void stopListening() {
        // Returns early if startListening never ran. The listener is kept, so a later
        // startListening reuses it.
        if (stateListener == null) return;
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_NONE);
        stopMonitor();
    }

    public boolean setSpeakerphone(boolean on) {
        if (on) speakerController.enableSpeaker();
        else speakerController.disableSpeaker();
        return speakerController.syncState();
    }
}
