/*
 * Dialog click listener for a SettingsViewModel whose onClick takes no action for any button.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingsViewModel viewModel;

    DismissClickListener(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
