/*
 * Moves focus to a chosen button once a dialog is shown; MessageDialog2 installs it to give its
 * right-hand button initial focus.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;
import android.widget.Button;

class FocusOnShowListener implements DialogInterface.OnShowListener {

    final MessageDialog2 dialog;
    final Button button;

    FocusOnShowListener(MessageDialog2 dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        button.requestFocus();
    }
}
