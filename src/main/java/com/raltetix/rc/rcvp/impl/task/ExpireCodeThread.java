/*
 * Expires the owner's access code through ReverseDeviceApi on a background thread and reports the
 * result to the owner's ExpireCodeListener. Connectivity is checked first, and a missing
 * connection is raised as a CodedException so it takes the same catch path as API failures. The
 * finally block completes the SimpleCallback on every path after the early-cancel check.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.net.web.ReverseDeviceApi;

import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

class ExpireCodeThread extends Thread {

    final SessionTask owner;
    final SimpleCallback callback;

    ExpireCodeThread(SessionTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        // When already cancelled, this returns without calling the listener, but still
        // calls callback.onComplete so the waiting chain continues.
        if (owner.isCancelled()) {
            callback.onComplete();
            return;
        }
        try {
            boolean hasNetwork = NetworkUtils.isConnectedContext(owner.getContext());
            if (!hasNetwork) {
                throw new CodedException(63005, null);
            }
            ReverseDeviceApi.expireAccessCode(owner.getId(), owner.getToken(), owner.isAutoRetry());
            // Marking the owner cancelled means a later run returns early and does not call the
            // API a second time.
            owner.setCancelled(true);
            owner.getCallback().onSuccess();
        } catch (Exception e) {
            Logger.error("Failed to expire reverse code :: " + e.getMessage());
            Logger.exception(e);
            // The code passed to formatMessage comes from the exception, with 63908 as the default
            // argument, but the message text is always resolved from 63908.
            int code = ErrorFormatter.codeOf(e, 63908);
            String message = CodedException.resolveMessage(63908, null);
            owner.getCallback().onError(ErrorFormatter.formatMessage(code, message));
        } finally {
            callback.onComplete();
        }
    }
}
