package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

/**
 * Asks the window's available-check URL for its status, queue and booking times in the
 * background. The callback gets the retcode (-1 when the request threw) and whether it was 100.
 */
class CheckAvailableThread extends Thread {
    final Activity activity;
    final String windowKey;
    final int windowIndex;
    final Handler handler;
    final ResultCallback callback;

    CheckAvailableThread(Activity activity, String windowKey, int windowIndex, Handler handler, ResultCallback callback) {
        this.activity = activity;
        this.windowKey = windowKey;
        this.windowIndex = windowIndex;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        int retcode = -1;
        try {
            retcode = SupportGateway.getInstance().requestWindowStatus(activity, windowKey, windowIndex);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("requestWindowStatus : " + retcode);
            if (callback != null) {
                callback.onResult(retcode, retcode == 100);
            }
        }
    }
}
