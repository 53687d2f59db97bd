/*
 * Turns each incoming message into an error alert: it logs, turns off the activity's helper, then
 * shows a dialog whose body is message.obj, so senders must put a String there.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.ResourceIdsPrimary;

class ErrorHandler extends Handler {
    final WindowRequestActivity activity;

    @Override
    public void handleMessage(Message message) {
        logging.Logger.error("errorHandler");
        activity.setHelperEnabled(false);
        activity.showAlert(activity.getString(ResourceIdsPrimary.errorDialogTitle), (String) message.obj,
                activity.getString(ResourceIdsPrimary.errorDialogButton), 1001);
    }

    ErrorHandler(WindowRequestActivity app) {
        this.activity = app;
    }
}
