/*
 * UpdateUi bridge for the UpdateCheckTask built in startLoginTask. It forwards activity, dialog
 * and message calls to PinViewModel without filtering, so an empty message still replaces the
 * shown one.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.UpdateUi;

class PinTaskListener implements UpdateUi {

    final PinViewModel viewModel;

    PinTaskListener(PinViewModel pinViewModel) {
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
    public void showMessage(String message) {
        viewModel.showMessage(message);
    }
}
