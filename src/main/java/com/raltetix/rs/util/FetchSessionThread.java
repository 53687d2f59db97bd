package com.raltetix.rs.util;

import com.raltetix.rs.net.web.SupportGateway;

import callbacks.FetchSessionCallback;
import error.ErrorFormatter;
import logging.Logger;

/**
 * Fetches the retry info of the session (SupportApp/retry_info) off the UI thread before a
 * reconnect, and reports the outcome through the callback.
 */
class FetchSessionThread extends Thread {
    final String requestSessionKey;
    final FetchSessionCallback callback;

    FetchSessionThread(String requestSessionKey, FetchSessionCallback callback) {
        this.requestSessionKey = requestSessionKey;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            SupportGateway.getInstance().requestRetryInfo(requestSessionKey);
        } catch (Exception e) {
            Logger.error("Failed to fetch the session :: " + e.getMessage());
            callback.onError(ErrorFormatter.errorMessageOf(e));
            return;
        }
        callback.onWaitComplete();
    }
}
