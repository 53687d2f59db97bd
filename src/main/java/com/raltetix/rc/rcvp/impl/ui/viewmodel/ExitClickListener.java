/*
 * Links a dialog button to a SettingsViewModel: onClick calls its setRegisterDeviceEnabled(true)
 * and keeps no state, so repeated clicks repeat the same call.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

/**
 * Turns device registration on, whichever button index is reported.
 */
class ExitClickListener implements DialogInterface.OnClickListener {
    final SettingsViewModel viewModel;

    ExitClickListener(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.viewModel.setRegisterDeviceEnabled(true);
    }
}
