package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

/**
 * One poll of the waiting screen: asks the window's viewer-ready URL whether an agent has taken
 * the request. Retcode 100 means ready, and the reply's access code is then stored in
 * SupportGateway for the connect. The callback gets the retcode (-1 when the request threw) and
 * whether it was 100.
 */
class ViewerReadyThread extends Thread {
    final Activity activity;
    final String callPage;
    final ResultCallback callback;
    final Handler handler;

    ViewerReadyThread(Activity activity, String callPage, ResultCallback callback, Handler handler) {
        this.activity = activity;
        this.callPage = callPage;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        int retcode = -1;
        try {
            retcode = SupportGateway.getInstance().requestAccessCode(activity, callPage);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("checkViewerReady : " + retcode);
            if (callback != null) {
                callback.onResult(retcode, retcode == 100);
            }
        }
    }
}
