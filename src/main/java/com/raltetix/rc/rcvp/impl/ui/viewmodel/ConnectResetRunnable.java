/*
 * ConnectTaskAdapter.onFinished posts this. On the main handler it does four steps in this order:
 * it clears the check task, starts a task again with the pending message and a false flag, calls
 * accessSuspend, and finally calls resume on the view model.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ConnectResetRunnable implements Runnable {

    final ConnectTaskAdapter adapter;

    ConnectResetRunnable(ConnectTaskAdapter connectTaskAdapter) {
        adapter = connectTaskAdapter;
    }

    @Override
    public void run() {
        ConnectViewModel.accessSetCheckTask(adapter.viewModel, null);
        ConnectViewModel.accessStartTask(adapter.viewModel, ConnectViewModel.accessPendingMessage(adapter.viewModel), false);
        ConnectViewModel.accessSuspend(adapter.viewModel);
        adapter.viewModel.resume();
    }
}
