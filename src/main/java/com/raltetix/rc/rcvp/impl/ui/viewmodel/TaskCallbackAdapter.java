/*
 * Bridges ReverseCodeCallback results to a ConnectViewModel by posting each outcome to its main
 * handler. A success becomes a ResponseRunnable carrying this adapter's request id, and an error
 * becomes a MessageRunnable, so neither path touches the view model on the calling thread.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.impl.task.ReverseCodeCallback;
import com.raltetix.rs.net.web.AccessCodeInfo;

class TaskCallbackAdapter implements ReverseCodeCallback {
    final ConnectViewModel viewModel;
    final int requestId;

    TaskCallbackAdapter(ConnectViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSuccess(AccessCodeInfo info, long elapsedTime) {
        ConnectViewModel.accessMainHandler(viewModel).post(new ResponseRunnable(this, info, elapsedTime));
    }

    @Override
    public void onError(String message) {
        ConnectViewModel.accessMainHandler(viewModel).post(new MessageRunnable(this, message));
    }
}
