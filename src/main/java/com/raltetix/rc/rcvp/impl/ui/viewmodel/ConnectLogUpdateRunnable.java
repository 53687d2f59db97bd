/*
 * ConnectTaskObserver.onError posts this. On the main handler it appends the error text to the
 * ConnectViewModel message queue and then calls accessSuspend, leaving the check task reference as
 * it is.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ConnectLogUpdateRunnable implements Runnable {

    final ConnectTaskObserver callback;
    final String message;

    ConnectLogUpdateRunnable(ConnectTaskObserver connectTaskObserver, String text) {
        callback = connectTaskObserver;
        message = text;
    }

    @Override
    public void run() {
        ConnectViewModel.accessMessageQueue(callback.viewModel).add(message);
        ConnectViewModel.accessSuspend(callback.viewModel);
    }
}
