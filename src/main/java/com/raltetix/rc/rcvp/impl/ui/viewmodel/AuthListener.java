/*
 * Turns the three callbacks of a RegisterDeviceTask into changes on a ConnectViewModel. Each
 * callback is posted to the MainThread handler, so the view model's fields are changed from that
 * handler's thread and not from the task's. A subscription stores the given code as the address
 * and saves the registration. Completion marks the device registered and may start a status check.
 * An error queues its code once. While the view model is busy, a subscription only cancels the
 * task.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.impl.task.RegisterDeviceTask;
import com.raltetix.rc.rcvp.impl.task.RegisterListener;

class AuthListener implements RegisterListener {

    final ConnectViewModel viewModel;
    /**
     * Code passed in by startAuth; on subscribe it becomes the address and is saved with the
     * registration.
     */
    final String query;

    AuthListener(ConnectViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public void onSubscribed(RegisterDeviceTask task) {
        MainThread.getHandler().post(() -> handleAuthSuccess(task, query));
    }

    @Override
    public void onError(RegisterDeviceTask task, String code) {
        MainThread.getHandler().post(() -> handleAuthQueue(task, code));
    }

    @Override
    public void onRegistered(RegisterDeviceTask task) {
        MainThread.getHandler().post(() -> handleAuthComplete(task));
    }

    /**
     * On the non-busy path the task stays in authTask, so the later onRegistered or a suspend can
     * still find it and cancel it.
     */
    private void handleAuthSuccess(RegisterDeviceTask task, String query) {
        if (ConnectViewModel.accessBusy(viewModel)) {
            task.cancel();
            ConnectViewModel.accessSetAuthTask(viewModel, null);
            return;
        }
        ConnectViewModel.accessSetAddress(viewModel, query);
        ConnectViewModel.accessPreferences(viewModel).saveRegistration(ConnectViewModel.accessActivity(viewModel), query, false);
        viewModel.notifyPropertyChanged(5);
        viewModel.notifyPropertyChanged(7);
    }

    private void handleAuthComplete(RegisterDeviceTask task) {
        task.cancel();
        ConnectViewModel.accessSetAuthTask(viewModel, null);
        ConnectViewModel.accessPreferences(viewModel).setDeviceRegistered(ConnectViewModel.accessActivity(viewModel), true);
        viewModel.notifyPropertyChanged(7);
        viewModel.notifyPropertyChanged(4);
        // A pending access code takes precedence, so the status check runs only when none is set.
        // startStatusCheck also does nothing while busy.
        if (TextUtils.isEmpty(ConnectViewModel.accessPendingMessage(viewModel))) {
            ConnectViewModel.accessCheckStatus(viewModel);
        }
    }

    private void handleAuthQueue(RegisterDeviceTask task, String code) {
        task.cancel();
        ConnectViewModel.accessSetAuthTask(viewModel, null);
        // Only the first error is queued and notified. While pending stays true, later error codes
        // are dropped, though each task is still cancelled and cleared.
        if (!ConnectViewModel.accessPending(viewModel)) {
            ConnectViewModel.accessSetPending(viewModel, true);
            ConnectViewModel.accessMessageQueue(viewModel).add(code);
            viewModel.notifyPropertyChanged(6);
        }
    }
}
