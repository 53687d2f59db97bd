/*
 * Turns a cancel of a MessageDialog2 into a click callback: the stored listener receives
 * BUTTON_NEGATIVE together with the stored dialog, not the DialogInterface passed to onCancel.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final MessageDialog2 dialog;
    final DialogInterface.OnClickListener listener;

    CancelListener(MessageDialog2 dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // cancel -> negative
        listener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
