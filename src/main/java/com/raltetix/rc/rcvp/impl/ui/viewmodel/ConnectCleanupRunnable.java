/*
 * ConnectTaskAdapter.onDismissed posts this to the main handler. It marks the ConnectViewModel
 * connected, notifies observers, then cancels and forgets any search task still held.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ConnectCleanupRunnable implements Runnable {

    final ConnectTaskAdapter adapter;

    ConnectCleanupRunnable(ConnectTaskAdapter connectTaskAdapter) {
        adapter = connectTaskAdapter;
    }

    @Override
    public void run() {
        ConnectViewModel.accessSetConnected(adapter.viewModel, true);
        adapter.viewModel.notifyPropertyChanged(10);
        if (ConnectViewModel.accessSearchTask(adapter.viewModel) != null) {
            ConnectViewModel.accessSearchTask(adapter.viewModel).cancel();
            // Clearing the reference means a later run finds null and does not cancel the same
            // task a second time.
            ConnectViewModel.accessSetSearchTask(adapter.viewModel, null);
        }
    }
}
