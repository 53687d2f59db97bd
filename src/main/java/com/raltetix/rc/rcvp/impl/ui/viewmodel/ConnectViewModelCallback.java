/*
 * Receives the outcome of device registration for ConnectViewModel. Success and error are both
 * posted to the main handler: success goes to handleResult here, and errors go to
 * ConnectStateRunnable.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rs.net.web.DeviceRegistrationInfo;
import com.raltetix.rc.rcvp.impl.task.RegisterDeviceCallback;

class ConnectViewModelCallback implements RegisterDeviceCallback {

    final ConnectViewModel viewModel;

    ConnectViewModelCallback(ConnectViewModel connectViewModel) {
        viewModel = connectViewModel;
    }

    private void handleResult(DeviceRegistrationInfo info) {
        // A false register flag leads only to accessStartAuth with the servers, device number and
        // push fields from the response; nothing is stored in that case.
        if (!info.register) {
            ConnectViewModel.accessStartAuth(viewModel, info.servers, info.deviceNo, info.pnsToken, info.pnsTopicPrefix);
            return;
        }
        ConnectViewModel.accessSetAddress(viewModel, info.deviceNo);
        // The address saved here is read back through accessAddress right after being set, so it
        // is info.deviceNo. The registration is saved before the status check and the three
        // notifications.
        ConnectViewModel.accessPreferences(viewModel).saveRegistration(ConnectViewModel.accessActivity(viewModel), ConnectViewModel.accessAddress(viewModel), true);
        ConnectViewModel.accessCheckStatus(viewModel);
        viewModel.notifyPropertyChanged(5);
        viewModel.notifyPropertyChanged(7);
        viewModel.notifyPropertyChanged(4);
    }

    @Override
    public void onSuccess(DeviceRegistrationInfo info) {
        ConnectViewModel.accessMainHandler(viewModel).post(() -> handleResult(info));
    }

    @Override
    public void onError(String message) {
        ConnectViewModel.accessMainHandler(viewModel).post(new ConnectStateRunnable(this, message));
    }
}
