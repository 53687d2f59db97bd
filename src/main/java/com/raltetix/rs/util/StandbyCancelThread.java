/*
 * Background thread that runs the gateway's checkSupportRequestReady call for one user and passes
 * the boolean answer to the callback with code 0. An exception sends formatted error text to the
 * Handler and reports false.
 */
package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

class StandbyCancelThread extends Thread {
    final Activity activity;
    final String userId;
    final Handler handler;
    final ResultCallback callback;

    StandbyCancelThread(Activity activity, String userId, Handler handler, ResultCallback callback) {
        this.activity = activity;
        this.userId = userId;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean result = true;
        try {
            result = SupportGateway.getInstance().checkSupportRequestReady(activity, userId);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            result = false;
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("standbyCancel : " + result);
            if (callback != null) {
                // Reached from finally, so the callback runs even after an exception, and it runs
                // on this worker thread.
                callback.onResult(0, result);
            }
        }
    }
}
