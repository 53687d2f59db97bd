/*
 * Host that AccessCodeTask and DialogTaskCallback use to reach the Activity, show dialogs and
 * messages, and report finish or dismissal.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

public interface TaskHost {

    void showDialog(SimpleDialogBuilder builder);

    Activity getActivity();

    void onFinished();

    void showMessage(String message);

    void onDismissed();
}
