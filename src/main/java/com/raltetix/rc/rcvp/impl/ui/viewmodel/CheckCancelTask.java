/*
 * Runs on the MainThread handler after CheckListener reports success: it cancels the view model's
 * wait task, if there is one, and nulls the field, so later calls see no wait task.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class CheckCancelTask implements Runnable {
    final CheckListener listener;

    CheckCancelTask(CheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ConnectViewModel.accessSearchTask(this.listener.viewModel) != null) {
            ConnectViewModel.accessSearchTask(this.listener.viewModel).cancel();
            ConnectViewModel.accessSetSearchTask(this.listener.viewModel, null);
        }
    }
}
