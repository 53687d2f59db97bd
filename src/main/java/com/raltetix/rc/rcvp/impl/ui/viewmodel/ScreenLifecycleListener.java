/*
 * Lifecycle callback that puts ReconnectViewModel into the loading state on start and takes it out
 * on resume; pause leaves the flag as it is.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.LifecycleCallback;

class ScreenLifecycleListener implements LifecycleCallback {

    final ReconnectViewModel viewModel;

    ScreenLifecycleListener(ReconnectViewModel reconnectViewModel) {
        viewModel = reconnectViewModel;
    }

    @Override
    public void onResume() {
        viewModel.setLoading(false);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {
        viewModel.setLoading(true);
    }
}
