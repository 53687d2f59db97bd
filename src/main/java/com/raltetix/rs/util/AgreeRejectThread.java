package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

/**
 * Sends the customer's rejection of a waiting support request to the window's reject URL in the
 * background, then reports the result the same way as StandbyCancelThread.
 */
class AgreeRejectThread extends Thread {
    final Activity activity;
    final String callPage;
    final Handler handler;
    final ResultCallback callback;

    AgreeRejectThread(Activity activity, String callPage, Handler handler, ResultCallback callback) {
        this.activity = activity;
        this.callPage = callPage;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean result = true;
        try {
            result = SupportGateway.getInstance().checkSupportRequestState(activity, callPage);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            result = false;
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("supportRequestReject : " + result);
            if (callback != null) {
                callback.onResult(0, result);
            }
        }
    }
}
