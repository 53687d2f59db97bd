/*
 * Completes the callback from ConfirmDialogTask when its dialog is dismissed. The callback
 * completes whatever closed the dialog.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.DialogInterface;

import com.raltetix.rc.rcvp.core.util.SimpleCallback;

class DismissCallbackListener implements DialogInterface.OnDismissListener {

    final ConfirmDialogTask owner;
    final SimpleCallback callback;

    DismissCallbackListener(ConfirmDialogTask owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismissal is the single point where ConfirmDialogTask's callback completes.
        callback.onComplete();
    }
}
