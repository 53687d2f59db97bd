package com.raltetix.rs.util;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;

import appstate.AppState;
import callback.ResultCallback;
import error.ErrorFormatter;
import logging.Logger;

/**
 * After a connect, reports the session to the gateway's connect page (URL_ConnectPage) off the UI
 * thread, without an activity; the handler and callback, when given, hear the outcome.
 */
class AgreeRejectNoActivityThread extends Thread {
    final Handler handler;
    final ResultCallback callback;

    AgreeRejectNoActivityThread(Handler handler, ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean result = true;
        try {
            result = SupportGateway.getInstance().checkSupportRequestState(null, AppState.connectPageUrl);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            result = false;
            if (handler != null) {
                Message msg = Message.obtain();
                msg.obj = ErrorFormatter.errorMessageOf(e);
                handler.sendMessage(msg);
            }
        } finally {
            Logger.info("agreeReject : " + result);
            if (callback != null) {
                callback.onResult(0, result);
            }
        }
    }
}
