package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

/**
 * Fetches the URLs of one window (support_request_inputs) in the background and stores them in
 * the window at windowIndex. The callback gets the retcode (-1 when the request threw) and
 * whether it was 100.
 */
class WindowDetailThread extends Thread {
    final Activity activity;
    final String windowKey;
    final int windowIndex;
    final ResultCallback callback;
    final Handler handler;

    WindowDetailThread(Activity activity, String windowKey, int windowIndex, ResultCallback callback, Handler handler) {
        this.activity = activity;
        this.windowKey = windowKey;
        this.windowIndex = windowIndex;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        int retcode = -1;
        try {
            retcode = SupportGateway.getInstance().requestUrlInfo(activity, windowKey, windowIndex);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("requestUrlInfo : " + retcode);
            if (callback != null) {
                callback.onResult(retcode, retcode == 100);
            }
        }
    }
}
