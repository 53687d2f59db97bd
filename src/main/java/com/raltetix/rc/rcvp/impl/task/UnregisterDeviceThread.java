/*
 * Cancels a device registration through ReverseDeviceApi on a background thread and reports to the
 * owner's UnregisterListener. A missing connection is raised as a CodedException so it shares the
 * error path with API failures. The finally block completes the callback on success and failure
 * alike.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.net.web.ReverseDeviceApi;

import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

class UnregisterDeviceThread extends Thread {

    final UnregisterDeviceTask owner;
    final SimpleCallback callback;

    UnregisterDeviceThread(UnregisterDeviceTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            boolean hasNetwork = NetworkUtils.isConnectedContext(UnregisterDeviceTask.getContext(owner));
            if (!hasNetwork) {
                throw new CodedException(63005, null);
            }
            ReverseDeviceApi.cancelRegistration(UnregisterDeviceTask.getDeviceKey(owner), UnregisterDeviceTask.getAccessCode(owner));
            UnregisterDeviceTask.getListener(owner).onSuccess();
        } catch (Exception e) {
            Logger.error("Failed to unregister device :: " + e.getMessage());
            Logger.exception(e);
            // The code defaults to 63909 unless taken from the exception, while the text is always
            // resolved from 63909.
            int code = ErrorFormatter.codeOf(e, 63909);
            String message = CodedException.resolveMessage(63909, null);
            UnregisterDeviceTask.getListener(owner).onError(ErrorFormatter.formatMessage(code, message));
        } finally {
            callback.onComplete();
        }
    }
}
