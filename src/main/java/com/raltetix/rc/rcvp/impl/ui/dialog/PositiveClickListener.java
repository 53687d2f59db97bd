/*
 * Handles the left button of MessageDialog2. A non-null listener receives BUTTON_POSITIVE while
 * the dialog is still showing, and the dialog is then dismissed in every case.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final MessageDialog2 dialog;
    final DialogInterface.OnClickListener listener;

    PositiveClickListener(MessageDialog2 dialog,
                 DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
        dialog.dismiss();
    }
}
