/*
 * Lets a task show a built dialog and reach the Activity it runs in.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.app.Activity;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

public interface DialogHost {

    void showDialog(SimpleDialogBuilder dialog);

    Activity getActivity();
}
