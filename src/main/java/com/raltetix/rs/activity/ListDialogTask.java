/*
 * Builds and shows the activity's option list dialog on the UI thread. It replaces any dialog the
 * activity already tracks. The builder comes from RCAbstractActivity.createDialogFor with title,
 * items and item states. The remaining fields supply labels, a code and the initial selection. A
 * failed show is logged rather than thrown.
 */
package com.raltetix.rs.activity;

import android.view.WindowManager;

import com.raltetix.rc.rcvp.core.ui.toast.ToastView;
import com.raltetix.rs.dialog.OptionDialogBuilder;
import logging.Logger;

import java.util.ArrayList;

class ListDialogTask implements Runnable {
    final RCAbstractActivity activity;
    final String title;
    final ArrayList items;
    final ArrayList selectedItems;
    final String subtitle;
    final int subtitleIcon;
    final String body;
    final int selection;

    /**
     * As called from showListDialogOnUiThread, subtitle receives the confirm label, subtitleIcon
     * the response code, body the cancel label and selection the current option index.
     */
    ListDialogTask(final RCAbstractActivity activity, final String title, final ArrayList items, final ArrayList selectedItems, final String subtitle, final int subtitleIcon, final String body, final int selection) {
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.selectedItems = selectedItems;
        this.subtitle = subtitle;
        this.subtitleIcon = subtitleIcon;
        this.body = body;
        this.selection = selection;
    }

    @Override
    public void run() {
        OptionDialogBuilder optionDialogBuilder = RCAbstractActivity.createDialogFor(activity, title, items, selectedItems);
        optionDialogBuilder.setConfirmLabelAndRequestCode(subtitle, subtitleIcon);
        optionDialogBuilder.setCancelLabel(body);
        // The previous dialog is dismissed before the reference is overwritten, so only one option
        // dialog stays tracked and open.
        if (RCAbstractActivity.getDialog(activity) != null) {
            RCAbstractActivity.getDialog(activity).dismiss();
        }
        RCAbstractActivity.setDialog(activity, optionDialogBuilder.create(selection));
        // show throws BadTokenException when the activity's window can no longer host a dialog.
        // That case is logged and swallowed, and the toast call after show is then skipped.
        try {
            RCAbstractActivity.getDialog(activity).show();
            ToastView.showWithoutView();
        } catch (WindowManager.BadTokenException e) {
            Logger.error(e.getMessage());
        }
    }
}
