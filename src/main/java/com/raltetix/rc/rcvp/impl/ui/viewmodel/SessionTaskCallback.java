/*
 * ServerCheckListener for ReconnectViewModel. Success sets the view model's failed flag and
 * notifies observers. An error code goes to reconnectWith, as in ProxySessionCallback, and a
 * missing network shows the formatted message for a fixed code. A failure shows its own text.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.impl.task.ServerCheckListener;

import error.ErrorFormatter;

class SessionTaskCallback implements ServerCheckListener {

    final ReconnectViewModel viewModel;

    SessionTaskCallback(ReconnectViewModel reconnectViewModel) {
        viewModel = reconnectViewModel;
    }

    @Override
    public void onSuccess() {
        ReconnectViewModel.setFailed(viewModel, true);
        viewModel.notifyPropertyChanged(18);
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
        viewModel.showMessage(message);
    }
}
