/*
 * Handles the negative button of the ConfirmDialogTask dialog by doing nothing; completing the
 * callback is left to the dismiss listener.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

    final ConfirmDialogTask owner;

    NoOpClickListener(ConfirmDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // no-op
    }
}
