/*
 * Runnable that RCActivity.showSimpleDialog passes to runOnUiThread; when run, it builds a Dialog
 * from the SimpleDialogBuilder with MessageDialog2.create and hands it to showDialog, replacing
 * any tracked dialog.
 */
package com.raltetix.rc.rcvp.core.ui.activity;

import android.app.Dialog;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.dialog.MessageDialog2;

class ShowSimpleDialogTask implements Runnable {

    final RCActivity activity;
    final SimpleDialogBuilder builder;

    ShowSimpleDialogTask(final RCActivity activity, final SimpleDialogBuilder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void run() {
        final Dialog dialog = MessageDialog2.create(activity, builder);
        activity.showDialog(dialog);
    }
}
