package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.ResourceIdsPrimary;

class WindowIntroDialogHandler extends Handler {
    final WindowIntroActivity activity;

    WindowIntroDialogHandler(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    /**
     * Ignores the message contents and always shows the same confirm dialog, with OK mapped to
     * EVENT_UPDATE_DONE and Cancel to EVENT_RETRY.
     */
    public void handleMessage(Message msg) {
        this.activity.showAlertWithTwoButtons(this.activity.getString(ResourceIdsPrimary.confirmTitle), this.activity.getString(ResourceIdsPrimary.confirmMessage), this.activity.getString(ResourceIdsPrimary.okButton), WindowIntroActivity.EVENT_UPDATE_DONE, this.activity.getString(ResourceIdsPrimary.cancelButton), WindowIntroActivity.EVENT_RETRY);
    }
}
