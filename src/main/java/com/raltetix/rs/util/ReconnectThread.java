package com.raltetix.rs.util;

import com.raltetix.rs.net.web.SupportGateway;

import callbacks.BackgroundTask;
import error.ErrorFormatter;
import logging.Logger;

/**
 * Asks the gateway for a manual reconnect of the lost session (SupportApp/6/ConnRetry) off the UI
 * thread. The new GUID becomes the session id the following server check connects with.
 */
class ReconnectThread extends Thread {
    final BackgroundTask task;

    ReconnectThread(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SupportGateway gateway = SupportGateway.getInstance();
        try {
            gateway.supportRequestId = gateway.requestManualReconnect(gateway.getRoomId(), gateway.getAgentId(), gateway.getMobileNo());
        } catch (Exception e) {
            Logger.error("Failed to reconnect :: " + e.getMessage());
            task.onError(ErrorFormatter.errorMessageOf(e));
            return;
        }
        task.onRetryError(gateway.supportRequestId);
    }
}
