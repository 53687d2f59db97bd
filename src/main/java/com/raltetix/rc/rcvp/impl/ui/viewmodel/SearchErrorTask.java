package com.raltetix.rc.rcvp.impl.ui.viewmodel;

/**
 * On the access code the agent connected with, a busy view model starts the session task at once.
 * Otherwise the code becomes the input of a new access-code check.
 */
class SearchErrorTask implements Runnable {
    final SearchListener listener;
    final String message;

    SearchErrorTask(SearchListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (ConnectViewModel.accessBusy(this.listener.viewModel)) {
            ConnectViewModel.accessStartTaskNow(this.listener.viewModel, this.listener.query);
            return;
        }

        ConnectViewModel.accessStartCheck(this.listener.viewModel, this.message);
    }
}
