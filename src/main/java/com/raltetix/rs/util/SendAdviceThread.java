package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.preferences.PreferenceStore;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;
import reservation.ReservationData;

/**
 * Saves a support request for the window in the background: the customer's phone number, the
 * request text and this device's id as the client key. The callback gets the retcode (-1 when the
 * request threw) and whether it was 100.
 */
class SendAdviceThread extends Thread {
    final Activity activity;
    final ReservationData window;
    final String clientTel;
    final String requestContent;
    final ResultCallback callback;
    final Handler handler;

    SendAdviceThread(Activity activity, ReservationData window, String clientTel, String requestContent, ResultCallback callback, Handler handler) {
        this.activity = activity;
        this.window = window;
        this.clientTel = clientTel;
        this.requestContent = requestContent;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        int retcode = -1;
        try {
            String clientKey = new PreferenceStore(activity).getDeviceId();
            retcode = SupportGateway.getInstance().requestSupportSession(activity, window, clientTel, requestContent, clientKey);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("requestSupportSession : " + retcode);
            if (callback != null) {
                callback.onResult(retcode, retcode == 100);
            }
        }
    }
}
