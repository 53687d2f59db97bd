/*
 * Dialog button listener holding the ReconnectViewModel it was created for; a click reaches an
 * empty handler, so the dialog and the view model are left untouched.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    final ReconnectViewModel viewModel;

    ConfirmDialogClickListener(ReconnectViewModel reconnectViewModel) {
        viewModel = reconnectViewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
