/*
 * Handles a successful access-code response on the main handler.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rs.net.web.AccessCodeInfo;

class ResponseRunnable implements Runnable {
    final TaskCallbackAdapter adapter;
    final AccessCodeInfo info;
    final long time;

    ResponseRunnable(TaskCallbackAdapter adapter, AccessCodeInfo info, long time) {
        this.adapter = adapter;
        this.info = info;
        this.time = time;
    }

    @Override
    public void run() {
        // When info.register is set but device registration is disabled in settings, the search is
        // skipped: a task starts at once with the access code and a server check follows.
        // Otherwise the server search starts with the response's servers, tokens, elapsed time and
        // request id.
        if (info.register && !ConnectViewModel.accessSettings(adapter.viewModel).isRegDeviceEnabled()) {
            ConnectViewModel.accessStartTaskNow(adapter.viewModel, info.accessCode);
            ConnectViewModel.accessStartServerCheck(adapter.viewModel);
        } else {
            ConnectViewModel.accessStartSearch(adapter.viewModel, info.servers, info.accessCode, info.pnsToken, info.pnsTopicPrefix, time, adapter.requestId);
        }
    }
}
