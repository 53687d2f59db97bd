/*
 * Shows the maximum-wait alert for the stand-by activity on any message, ignoring its contents.
 * Which buttons appear depends on the request info's reservationPossible, read at the moment the
 * message is handled. Each button is tied to one of the activity's event ids.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

class StandByMaxWaitHandler extends Handler
{
    final StandByActivity activity;
    
    StandByMaxWaitHandler(final StandByActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Logger.info("maxWaitHandler");
        // waitMode 0 offers only the OK button (EVENT_CONNECT_CANCEL). Any other mode adds a second
        // button with EVENT_START_BOOKING.
        if (StandByActivity.getRequestInfo(this.activity).reservationPossible == 0) {
            this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.alertTitle), this.activity.getString(ResourceIdsPrimary.maxWaitMessage), this.activity.getString(ResourceIdsPrimary.okButton), StandByActivity.EVENT_CONNECT_CANCEL);
        }
        else {
            // In the two-button form, the OK text moves to the second button so it still carries
            // the cancel event, while the first button offers booking.
            this.activity.showAlertWithTwoButtons(this.activity.getString(ResourceIdsPrimary.alertTitle), this.activity.getString(ResourceIdsPrimary.maxWaitMessage), this.activity.getString(ResourceIdsPrimary.maxWaitPositiveButton), StandByActivity.EVENT_START_BOOKING, this.activity.getString(ResourceIdsPrimary.okButton), StandByActivity.EVENT_CONNECT_CANCEL);
        }
    }
}
