/*
 * TaskHost through which a task reaches ConnectViewModel. Activity lookup and dialogs go straight
 * through. The finished, message and dismissed events each post their own runnable to the view
 * model's main handler. Their state changes therefore happen on that handler's thread, whichever
 * thread the task reports from.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.task.TaskHost;

class ConnectTaskAdapter implements TaskHost {

    final ConnectViewModel viewModel;

    ConnectTaskAdapter(ConnectViewModel connectViewModel) {
        viewModel = connectViewModel;
    }

    @Override
    public Activity getActivity() {
        return ConnectViewModel.accessActivity(viewModel);
    }

    @Override
    public void showDialog(SimpleDialogBuilder dialog) {
        viewModel.showDialog(dialog);
    }

    @Override
    public void onFinished() {
        ConnectViewModel.accessMainHandler(viewModel).post(new ConnectResetRunnable(this));
    }

    @Override
    public void showMessage(String message) {
        ConnectViewModel.accessMainHandler(viewModel).post(new ConnectLogRunnable(this, message));
    }

    @Override
    public void onDismissed() {
        ConnectViewModel.accessMainHandler(viewModel).post(new ConnectCleanupRunnable(this));
    }
}
