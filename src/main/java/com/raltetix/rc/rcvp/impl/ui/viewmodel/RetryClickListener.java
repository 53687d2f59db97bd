/*
 * Dialog click listener that, for any button, calls the static SettingsViewModel.saveNow with the
 * view model it holds.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final SettingsViewModel viewModel;

    RetryClickListener(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SettingsViewModel.saveNow(this.viewModel);
    }
}
