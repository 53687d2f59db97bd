/*
 * ConnectTaskAdapter.showMessage posts this, so the ConnectViewModel update runs on its main
 * handler. The check task reference is cleared first, then the message is queued, and
 * accessSuspend runs last, when the queue already holds the text.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ConnectLogRunnable implements Runnable {

    final ConnectTaskAdapter adapter;
    final String message;

    ConnectLogRunnable(ConnectTaskAdapter connectTaskAdapter, String text) {
        adapter = connectTaskAdapter;
        message = text;
    }

    @Override
    public void run() {
        ConnectViewModel.accessSetCheckTask(adapter.viewModel, null);
        ConnectViewModel.accessMessageQueue(adapter.viewModel).add(message);
        ConnectViewModel.accessSuspend(adapter.viewModel);
    }
}
