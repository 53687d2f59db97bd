/*
 * Receives the result of the session task built in ConnectViewModel.startTask and posts it to the
 * MainThread handler. Success goes to CheckCancelTask, and an error goes with its message to
 * CheckErrorTask, which change the view model there.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.impl.task.ExpireCodeListener;

class CheckListener implements ExpireCodeListener {
    final ConnectViewModel viewModel;

    CheckListener(ConnectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        MainThread.getHandler().post(new CheckCancelTask(this));
    }

    @Override
    public void onError(String message) {
        MainThread.getHandler().post(new CheckErrorTask(this, message));
    }
}
