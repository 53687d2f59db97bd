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
        // waitMode 0 offers only the OK button (code 1002). Any other mode adds a second button
        // with code 1001.
        if (StandByActivity.getRequestInfo(this.activity).reservationPossible == 0) {
            this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.alertTitle), this.activity.getString(ResourceIdsPrimary.maxWaitMessage), this.activity.getString(ResourceIdsPrimary.okButton), 1002);
        }
        else {
            this.activity.showAlertWithTwoButtons(this.activity.getString(ResourceIdsPrimary.alertTitle), this.activity.getString(ResourceIdsPrimary.maxWaitMessage), this.activity.getString(ResourceIdsPrimary.maxWaitPositiveButton), 1001, this.activity.getString(ResourceIdsPrimary.okButton), 1002);
        }
    }
}
