/*
 * UnregisterListener for ConnectViewModel's unregister flow.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.impl.task.UnregisterListener;

class ConnectTaskObserver implements UnregisterListener {

    final ConnectViewModel viewModel;

    ConnectTaskObserver(ConnectViewModel connectViewModel) {
        viewModel = connectViewModel;
    }

    @Override
    public void onSuccess() {
        // This runs on whichever thread reports success. Stored preferences are reset before
        // accessCheckStatus, so the status check runs after the reset.
        ConnectViewModel.accessPreferences(viewModel).reset(ConnectViewModel.accessActivity(viewModel));
        ConnectViewModel.accessCheckStatus(viewModel);
    }

    @Override
    public void onError(String message) {
        // Errors, unlike success, are posted to the main handler through ConnectLogUpdateRunnable.
        ConnectViewModel.accessMainHandler(viewModel).post(new ConnectLogUpdateRunnable(this, message));
    }
}
