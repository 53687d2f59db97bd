/*
 * Dialog click listener for a SettingsViewModel; onClick takes no action, whatever button index is
 * reported.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

class KeepClickListener implements DialogInterface.OnClickListener {
    final SettingsViewModel viewModel;

    KeepClickListener(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
