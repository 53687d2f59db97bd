/*
 * DialogHost that startPinAuth hands to ConfirmDialogTask. It exposes PinViewModel's activity
 * through the static accessor and routes dialogs into the view model's bindable dialog slot.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.DialogHost;

class PinTaskCallback implements DialogHost {

    final PinViewModel viewModel;

    PinTaskCallback(PinViewModel pinViewModel) {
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
}
