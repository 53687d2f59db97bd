/*
 * Shows a dialog that cannot be cancelled on the DialogHost when online, and completes the
 * callback only when that dialog is dismissed. When offline, the callback completes at once and no
 * dialog is shown.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rtc.ResourceIdsPrimary;

public class ConfirmDialogTask implements ResultListener {

    private final DialogHost host;

    public ConfirmDialogTask(DialogHost host) {
        this.host = host;
    }

    @Override
    public void register(SimpleCallback callback) {
        if (!NetworkUtils.isOnline(this.host.getActivity())) {
            callback.onComplete();
            return;
        }
        // The negative button's listener does nothing, so DismissCallbackListener is the only
        // place this task's callback completes.
        SimpleDialogBuilder dialog = new SimpleDialogBuilder(this.host.getActivity())
                .setTitleResId(ResourceIdsPrimary.dialogTitle)
                .setMessageResId(ResourceIdsPrimary.dialogMessage)
                .setNegativeButtonResId(ResourceIdsPrimary.dialogButton, new NoOpClickListener(this))
                .setCancelable(false)
                .setDismissListener(new DismissCallbackListener(this, callback));
        this.host.showDialog(dialog);
    }
}
