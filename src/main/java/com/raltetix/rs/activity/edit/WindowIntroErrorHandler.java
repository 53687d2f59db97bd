package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

class WindowIntroErrorHandler extends Handler {
    final WindowIntroActivity activity;

    WindowIntroErrorHandler(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    /**
     * msg.obj must be the error text as a String, or the cast fails. The helper is turned off
     * before the EVENT_BACK_UPDATE alert is shown.
     */
    public void handleMessage(Message msg) {
        Logger.error("errorHandler");
        this.activity.setHelperEnabled(false);
        this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.errorTitle), (String) msg.obj, this.activity.getString(ResourceIdsPrimary.okButton), WindowIntroActivity.EVENT_BACK_UPDATE);
    }
}
