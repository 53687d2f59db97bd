/*
 * Handles the answer to the window request made in state 10. It first turns the helper off and
 * stops the web query thread. Then, only in state 10, it reads success from msg.arg1 and the
 * result code from msg.what. On success it loads the windows from SupportGateway: no windows, or
 * code 992 or 409, show the EVENT_CONNECT alert, and exactly one window is selected automatically.
 * On failure, 992 and 409 show that same alert, and any other code offers EVENT_BACK_UPDATE or
 * EVENT_RETRY.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

class WindowIntroWebHandler extends Handler {
    final WindowIntroActivity activity;

    WindowIntroWebHandler(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    public void handleMessage(Message msg) {
        Logger.debug("webResponseHandler  state : " + WindowIntroActivity.getState(this.activity));
        this.activity.setHelperEnabled(false);
        AppUtils.stopWebQueryThread();
        // In any other state the message is dropped after the cleanup above.
        if (WindowIntroActivity.getState(this.activity) == 10) {
            if (msg.arg1 == 1) {
                // The items are stored on the activity, so WindowIntroOkClickListener can open the
                // picker afterwards.
                WindowIntroActivity.setItems(this.activity, SupportGateway.getInstance().getWindows(this.activity.getActivity()));
                // Even on success, codes 992 and 409 or a null or empty list are treated as no
                // windows and show the EVENT_CONNECT alert.
                if (msg.what == 992 || msg.what == 409 || WindowIntroActivity.getItems(this.activity) == null || WindowIntroActivity.getItems(this.activity).length <= 0) {
                    // The result code is passed as the format argument, so the alert shows, for
                    // example, 409.
                    String msgText = String.format(this.activity.getString(ResourceIdsPrimary.noWindowsFormat), msg.what);
                    this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.windowRequestTitle), msgText, this.activity.getString(ResourceIdsPrimary.okButton), WindowIntroActivity.EVENT_CONNECT);
                } else if (WindowIntroActivity.getItems(this.activity).length == 1) {
                    // A single entry is selected automatically
                    // With the stay option, EVENT_ITEM_SELECTED is delivered for index 0 and the selection
                    // check is skipped. With more than one entry nothing happens here and the user
                    // chooses.
                    this.activity.selectedIndex = 0;
                    // Confirm is enabled before the stay check, so it is on in both branches.
                    WindowIntroActivity.getConfirmButton(this.activity).setEnabled(true);
                    if (WindowIntroActivity.isStayOption(this.activity)) {
                        this.activity.onEventDelivery(WindowIntroActivity.EVENT_ITEM_SELECTED, this.activity.selectedIndex);
                        return;
                    }
                    WindowIntroActivity.invokeCheckSelection(this.activity);
                }
            } else if (msg.what != 992) {
                if (msg.what != 409) {
                    String msgText = String.format(this.activity.getString(ResourceIdsPrimary.requestFailedFormat), msg.what);
                    // Positive maps to EVENT_BACK_UPDATE and negative to EVENT_RETRY; the return
                    // skips the no-windows alert below.
                    this.activity.showAlertWithTwoButtons(this.activity.getString(ResourceIdsPrimary.windowRequestTitle), msgText, this.activity.getString(ResourceIdsPrimary.positiveButton), WindowIntroActivity.EVENT_BACK_UPDATE, this.activity.getString(ResourceIdsPrimary.negativeButton), WindowIntroActivity.EVENT_RETRY);
                    return;
                }
                // Reached only for code 409.
                String msgText = String.format(this.activity.getString(ResourceIdsPrimary.noWindowsFormat), msg.what);
                this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.windowRequestTitle), msgText, this.activity.getString(ResourceIdsPrimary.okButton), WindowIntroActivity.EVENT_CONNECT);
            } else {
                // Reached only for code 992, with the same alert as 409.
                String msgText = String.format(this.activity.getString(ResourceIdsPrimary.noWindowsFormat), msg.what);
                this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.windowRequestTitle), msgText, this.activity.getString(ResourceIdsPrimary.okButton), WindowIntroActivity.EVENT_CONNECT);
            }
        }
    }
}
