/*
 * UpdateUi bridge to ConnectViewModel, passing activity and dialog calls straight through.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.UpdateUi;

class ConnectTaskListener implements UpdateUi {

    final ConnectViewModel viewModel;

    ConnectTaskListener(ConnectViewModel connectViewModel) {
        viewModel = connectViewModel;
    }

    @Override
    public Activity getActivity() {
        return ConnectViewModel.accessActivity(viewModel);
    }

    @Override
    public void showDialog(SimpleDialogBuilder dialog) {
        viewModel.showDialog(dialog);
    }

    @Override
    public void showMessage(String message) {
        // Unlike ConnectTaskAdapter.showMessage, this appends to the queue directly on the calling
        // thread, and it neither clears the check task nor calls accessSuspend.
        ConnectViewModel.accessMessageQueue(viewModel).add(message);
    }
}
