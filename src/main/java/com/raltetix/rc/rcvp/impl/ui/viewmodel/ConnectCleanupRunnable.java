package com.raltetix.rc.rcvp.impl.ui.viewmodel;

/**
 * Posted to the handler when a connect task is dismissed. It marks the model connected and cancels
 * any running search task.
 */
class ConnectCleanupRunnable implements Runnable {

    final ConnectTaskAdapter adapter;

    ConnectCleanupRunnable(ConnectTaskAdapter connectTaskAdapter) {
        adapter = connectTaskAdapter;
    }

    @Override
    public void run() {
        ConnectViewModel.setConnected(adapter.viewModel, true);
        adapter.viewModel.notifyPropertyChanged(10);
        if (ConnectViewModel.searchTaskOf(adapter.viewModel) != null) {
            ConnectViewModel.searchTaskOf(adapter.viewModel).cancel();
            // Cleared so later cleanups skip the cancel.
            ConnectViewModel.setSearchTask(adapter.viewModel, null);
        }
    }
}
