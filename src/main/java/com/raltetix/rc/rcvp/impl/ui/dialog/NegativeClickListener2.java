/*
 * Handles the right button of MessageDialog2. A non-null listener first receives BUTTON_NEGATIVE
 * with the dialog, and the dialog is then dismissed whether or not a listener was given.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener2 implements View.OnClickListener {
    final MessageDialog2 dialog;
    final DialogInterface.OnClickListener listener;

    NegativeClickListener2(MessageDialog2 dialog,
                DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
		dialog.dismiss();
    }
}
