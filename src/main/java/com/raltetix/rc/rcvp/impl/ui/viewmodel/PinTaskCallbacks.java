/*
 * TaskHost for the login task that startPinLogin builds, either relay or access code. Dialogs pass
 * through, and messages are forwarded only when non-empty. The finished event is ignored.
 * Dismissal sets the waiting flag and notifies observers of it.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.TaskHost;

class PinTaskCallbacks implements TaskHost {

    final PinViewModel viewModel;

    PinTaskCallbacks(PinViewModel pinViewModel) {
        viewModel = pinViewModel;
    }

    @Override
    public Activity getActivity() {
        return PinViewModel.getActivity(viewModel);
    }

    @Override
    public void showDialog(SimpleDialogBuilder dialog) {
        viewModel.showDialog(dialog);
    }

    @Override
    public void onFinished() {

    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            viewModel.showMessage(message);
        }
    }

    @Override
    public void onDismissed() {
        PinViewModel.setWaiting(viewModel, true);
        viewModel.notifyPropertyChanged(10);
    }
}
