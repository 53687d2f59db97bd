/*
 * DialogHost bridge for tasks that need only the ConnectViewModel's activity and its dialog slot.
 * showDialog runs on the caller's thread, with no posting to the main handler.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.DialogHost;

class ConnectTaskCallback implements DialogHost {

    final ConnectViewModel viewModel;

    ConnectTaskCallback(ConnectViewModel connectViewModel) {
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
}
