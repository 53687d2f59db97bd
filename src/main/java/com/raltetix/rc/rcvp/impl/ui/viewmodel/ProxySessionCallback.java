/*
 * NetworkCheckListener for ReconnectViewModel. An error code goes to reconnectWith, and a missing
 * network shows the formatted message for a fixed error code. A failure marks the server ready and
 * starts the service; the failure text is not used.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.impl.task.NetworkCheckListener;

import error.ErrorFormatter;

class ProxySessionCallback implements NetworkCheckListener {

    final ReconnectViewModel viewModel;

    ProxySessionCallback(ReconnectViewModel reconnectViewModel) {
        viewModel = reconnectViewModel;
    }

    @Override
    public void onError(String errorCode) {
        ReconnectViewModel.reconnectWith(viewModel, errorCode);
    }

    @Override
    public void onNetworkUnavailable() {
        viewModel.showMessage(ErrorFormatter.getErrorMessage(63005));
    }

    @Override
    public void onFailure(String message) {
        ReconnectViewModel.setServerReady(viewModel, true);
        ReconnectViewModel.startService(viewModel);
    }
}
