/*
 * Holds a SettingsViewModel and, on a dialog click, calls its setReverseConnEnabled(true). It
 * keeps no state of its own, so repeated clicks repeat the same call.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

/**
 * Turns reverse connection on, whichever button index is reported.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    final SettingsViewModel viewModel;

    ConfirmClickListener(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.viewModel.setReverseConnEnabled(true);
    }
}
