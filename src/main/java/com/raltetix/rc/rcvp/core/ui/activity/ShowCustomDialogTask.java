/*
 * Runnable that RCActivity.showCustomDialog passes to runOnUiThread; when run, it builds a Dialog
 * from the CustomDialogBuilder with AnimatedMessageDialog.create and hands it to showDialog,
 * replacing any tracked dialog.
 */
package com.raltetix.rc.rcvp.core.ui.activity;

import android.app.Dialog;

import com.raltetix.rc.rcvp.core.ui.dialog.CustomDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.dialog.AnimatedMessageDialog;

class ShowCustomDialogTask implements Runnable {

    final RCActivity activity;
    final CustomDialogBuilder builder;

    ShowCustomDialogTask(final RCActivity activity, final CustomDialogBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        final Dialog dialog = AnimatedMessageDialog.create(activity, builder);
        activity.showDialog(dialog);
    }
}
