/*
 * Polls on ConnectViewModel's main handler every 500 ms, raising property 23 each tick, until the
 * model is busy or its deadline passes; it then either suspends or makes one retry.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.os.SystemClock;

class RetryRunnable implements Runnable {
    final ConnectViewModel viewModel;
    final int retryCount;
    final String message;

    RetryRunnable(ConnectViewModel viewModel, int retryCount, String message) {
        this.viewModel = viewModel;
        this.retryCount = retryCount;
        this.message = message;
    }

    @Override
    public void run() {
        // A deadline of 0 fails the time test at once, so polling stops.
        if (!ConnectViewModel.accessBusy(viewModel) && SystemClock.elapsedRealtime() < ConnectViewModel.accessDeadline(viewModel)) {
            viewModel.notifyPropertyChanged(23);
            ConnectViewModel.accessMainHandler(viewModel).postDelayed(this, 500);
            return;
        }

        // A nonzero deadline is reset to 0, with one more property 23 notification.
        if (ConnectViewModel.accessDeadline(viewModel) != 0) {
            ConnectViewModel.accessSetDeadline(viewModel, 0);
            viewModel.notifyPropertyChanged(23);
        }

        // Only a run with count 0 on an idle model restarts the task and schedules status with
        // count 1; a run with count 1 or more, or on a busy model, suspends.
        if (ConnectViewModel.accessBusy(viewModel) || retryCount >= 1) {
            ConnectViewModel.accessSuspend(viewModel);
        } else {
            ConnectViewModel.accessStartTaskNow(viewModel, message);
            ConnectViewModel.accessScheduleStatus(viewModel, retryCount + 1, message);
        }
    }
}
