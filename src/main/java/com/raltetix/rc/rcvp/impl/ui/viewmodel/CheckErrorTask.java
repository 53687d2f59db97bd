/*
 * Runs on the MainThread handler for a CheckListener error. When the view model is not busy, it
 * queues the message for display and suspends. When busy, the message is dropped.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class CheckErrorTask implements Runnable {
    final CheckListener listener;
    final String message;

    CheckErrorTask(CheckListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (!ConnectViewModel.accessBusy(this.listener.viewModel)) {
            ConnectViewModel.accessMessageQueue(this.listener.viewModel).add(this.message);
            ConnectViewModel.accessSuspend(this.listener.viewModel);
        }
    }
}
