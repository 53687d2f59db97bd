package com.raltetix.rs.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import error.ErrorFormatter;
import logging.Logger;
import callback.ResultCallback;

/**
 * Loads the window list for the given uri in the background. The callback gets the list's
 * retcode (-1 when the request threw) and whether it was 100.
 */
class RetCodeThread extends Thread {
    final Activity activity;
    final String uri;
    final ResultCallback callback;
    final Handler handler;

    RetCodeThread(Activity activity, String uri, ResultCallback callback, Handler handler) {
        this.activity = activity;
        this.uri = uri;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        int retcode = -1;
        try {
            retcode = SupportGateway.getInstance().loadWindowList(activity, uri);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("loadWindowList : " + retcode);
            if (callback != null) {
                callback.onResult(retcode, retcode == 100);
            }
        }
    }
}
