/*
 * Runs on the MainThread handler after the wait task subscribes. When busy, it starts an urgent
 * session with the listener's query. Otherwise it records the query as the pending code, sets the
 * countdown, schedules a status retry and notifies the bindings.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class SearchCompleteTask implements Runnable {
    final SearchListener listener;

    SearchCompleteTask(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (ConnectViewModel.accessBusy(this.listener.viewModel)) {
            ConnectViewModel.accessStartTaskNow(this.listener.viewModel, this.listener.query);
            return;
        }

        ConnectViewModel.accessSetPendingMessage(this.listener.viewModel, this.listener.query);
        // The countdown ends 300000 ms after the listener's deadline; for example, 1000 becomes
        // 301000.
        ConnectViewModel.accessSetDeadline(this.listener.viewModel, this.listener.deadline + 300000L);
        ConnectViewModel.accessScheduleStatus(this.listener.viewModel, this.listener.step, this.listener.query);

        this.listener.viewModel.notifyPropertyChanged(23);
        this.listener.viewModel.notifyPropertyChanged(22);
        this.listener.viewModel.notifyPropertyChanged(4);
    }
}
