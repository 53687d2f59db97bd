package com.raltetix.rc.rcvp.impl.ui.viewmodel;

/**
 * Queues the wait task's error message for display, then suspends. Suspending may start a session for the
 * pending message or the wait task.
 */
class SearchResultTask implements Runnable {
    final SearchListener listener;
    final String message;

    SearchResultTask(SearchListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        ConnectViewModel.accessMessageQueue(this.listener.viewModel).add(this.message);
        ConnectViewModel.accessSuspend(this.listener.viewModel);
    }
}
