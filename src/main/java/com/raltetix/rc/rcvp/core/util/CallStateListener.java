/*
 * Forwards telephony call-state changes to a CallStateMonitor, which starts speaker monitoring
 * while a call is off-hook.
 */
package com.raltetix.rc.rcvp.core.util;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import logging.Logger;

class CallStateListener extends PhoneStateListener {

    final CallStateMonitor outer;

    CallStateListener(CallStateMonitor outer) {
        this.outer = outer;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Logger.log("Call ModeState Changed [state = " + state + "]");
        // Only OFFHOOK counts as a call; IDLE and RINGING both go to onCallEnded, which does
        // nothing when no monitor runs.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            outer.onCallStarted();
        } else {
            outer.onCallEnded();
        }
    }

}
