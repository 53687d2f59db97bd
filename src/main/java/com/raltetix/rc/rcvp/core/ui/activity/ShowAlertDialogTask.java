/*
 * Runnable that RCActivity.showAlertDialog passes to runOnUiThread; when run, it builds a Dialog
 * from the AlertDialogBuilder with MessageDialog.create and hands it to showDialog, replacing any
 * tracked dialog.
 */
package com.raltetix.rc.rcvp.core.ui.activity;

import android.app.Dialog;

import com.raltetix.rc.rcvp.core.ui.dialog.AlertDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.dialog.MessageDialog;

class ShowAlertDialogTask implements Runnable {

    final RCActivity activity;
    final AlertDialogBuilder builder;

    ShowAlertDialogTask(final RCActivity activity, final AlertDialogBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        final Dialog dialog = MessageDialog.create(activity, builder);
        activity.showDialog(dialog);
    }
}
