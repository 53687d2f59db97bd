/*
 * Lifecycle callback given to ConnectViewModel's TaskQueue. onStart sets the loading flag;
 * onResume clears it and shows what the error handlers queued; onPause does nothing.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.LifecycleCallback;

class ConnectLifecycleListener implements LifecycleCallback {
    final ConnectViewModel viewModel;

    ConnectLifecycleListener(ConnectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResume() {
        this.viewModel.setLoading(false);

        if (ConnectViewModel.accessMessageQueue(this.viewModel).isEmpty() == false) {
            // Only the newest entry, the last one added, is shown, and the clear below discards
            // the rest. For example, queue [a, b] shows b and drops a.
            String message = ConnectViewModel.accessMessageQueue(this.viewModel).get(ConnectViewModel.accessMessageQueue(this.viewModel).size() - 1);
            this.viewModel.showMessage(message);

            ConnectViewModel.accessMessageQueue(this.viewModel).clear();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {
        this.viewModel.setLoading(true);
    }
}
