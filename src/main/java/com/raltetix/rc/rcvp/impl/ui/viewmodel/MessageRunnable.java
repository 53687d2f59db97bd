/*
 * Delivers a task error on the main handler: adds the message to the adapter's ConnectViewModel
 * message queue, then calls its suspend accessor.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class MessageRunnable implements Runnable {
    final TaskCallbackAdapter adapter;
    final String message;

    MessageRunnable(TaskCallbackAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void run() {
        ConnectViewModel.accessMessageQueue(adapter.viewModel).add(message);
        ConnectViewModel.accessSuspend(adapter.viewModel);
    }
}
