/*
 * ConnectViewModelCallback.onError posts this with the registration error text, which is queued
 * first whatever happens next.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ConnectStateRunnable implements Runnable {

    final ConnectViewModelCallback callback;
    final String message;

    ConnectStateRunnable(ConnectViewModelCallback connectViewModelCallback, String text) {
        callback = connectViewModelCallback;
        message = text;
    }

    @Override
    public void run() {
        ConnectViewModel.accessMessageQueue(callback.viewModel).add(message);
        // An unregistered device marks the view model pending and notifies its observers instead
        // of suspending. For a registered device, only accessSuspend runs after the text is
        // queued.
        if (!ConnectViewModel.accessPreferences(callback.viewModel).isDeviceRegistered()) {
            ConnectViewModel.accessSetPending(callback.viewModel, true);
            callback.viewModel.notifyPropertyChanged(6);
        } else {
            ConnectViewModel.accessSuspend(callback.viewModel);
        }
    }
}
