/*
 * Receives the events of the request that AccessCodeTask starts and forwards them to that task's
 * TaskHost. Dialog show and dismiss events go straight to the host. onError and onComplete both
 * end with callback.onComplete, so the caller's chain resumes whether the request fails or
 * succeeds.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import connection.ConnectCallback;

class DialogTaskCallback implements ConnectCallback {

    final AccessCodeTask owner;
    final SimpleCallback callback;
    /**
     * The code type from AccessCodeTask (0 or 1).
     */
    final short codeType;

    DialogTaskCallback(AccessCodeTask owner, SimpleCallback callback, short codeType) {
        this.owner = owner;
        this.callback = callback;
        this.codeType = codeType;
    }

    @Override
    public void onDialogShown(SimpleDialogBuilder dialog) {
        // The dialog comes from the request already built; this class only hands it to the host to
        // display.
        AccessCodeTask.getHost(owner).showDialog(dialog);
    }

    @Override
    public void onDialogDismissed() {
        AccessCodeTask.getHost(owner).onDismissed();
    }

    @Override
    public void onError(String message) {
        // For type 0 with a missing primary code or one shorter than six characters, the generic
        // invalid-code text replaces the given message.
        String primaryCode = AccessCodeTask.getPrimaryCode(owner);
        if (codeType == 0 && (primaryCode == null || primaryCode.length() < 6)) {
            String fallback = AccessCodeTask.getHost(owner).getActivity().getString(ResourceIdsPrimary.invalidCodeMessage);
            AccessCodeTask.getHost(owner).showMessage(fallback);
        } else {
            AccessCodeTask.getHost(owner).showMessage(message);
        }
        // Runs after either message branch, so the chain continues once the error has been shown.
        callback.onComplete();
    }

    @Override
    public void onComplete() {
        // The polling thread is started with null arguments before the host is told the task
        // finished and the chain continues.
        AppUtils.startPollingThread(null, null);
        AccessCodeTask.getHost(owner).onFinished();
        callback.onComplete();
    }
}
