/*
 * Listener for PinViewModel's UnregisterDeviceTask. Success resets stored preferences with the
 * screen's activity. An error text is shown directly, on whichever thread reports it.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.impl.task.UnregisterListener;

class PinTaskObserver implements UnregisterListener {

    final PinViewModel viewModel;

    PinTaskObserver(PinViewModel pinViewModel) {
        viewModel = pinViewModel;
    }

    @Override
    public void onSuccess() {
        PinViewModel.getPreferences(viewModel).reset(PinViewModel.getActivity(viewModel));
    }

    @Override
    public void onError(String message) {
        viewModel.showMessage(message);
    }
}
