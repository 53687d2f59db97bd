/*
 * Acts on the result of the window request for the activity's current state: arg1 == 1 means
 * success, and what carries the code used on failure. Success at 20 or 21 queues step 30 or 31.
 * Results at 30 and 31 call invokeShowResult and invokeStartBooking whatever arg1 is. At 50,
 * success starts stand-by and failure shows the code in an alert.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

class WindowResponseHandler extends Handler
{
    final WindowRequestActivity activity;
    
    WindowResponseHandler(final WindowRequestActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Logger.info("webResponseHandler  state : " + WindowRequestActivity.getState(this.activity));
        // The helper stays enabled only after a successful step 21, which goes on to step 31;
        // every other result disables it.
        if (WindowRequestActivity.getState(this.activity) != 21 || msg.arg1 != 1) {
            this.activity.setHelperEnabled(false);
        }
        AppUtils.stopWebQueryThread();
        switch (WindowRequestActivity.getState(this.activity)) {
            case 20: {
                if (msg.arg1 == 1) {
                    WindowRequestActivity.getEventHandler(this.activity).sendEmptyMessage(30);
                    break;
                }
                WindowRequestActivity.invokeShowError(this.activity, msg.what);
                break;
            }
            case 21: {
                if (msg.arg1 == 1) {
                    WindowRequestActivity.getEventHandler(this.activity).sendEmptyMessage(31);
                    break;
                }
                WindowRequestActivity.invokeShowError(this.activity, msg.what);
                break;
            }
            case 30: {
                WindowRequestActivity.invokeShowResult(this.activity);
                break;
            }
            case 31: {
                WindowRequestActivity.invokeStartBooking(this.activity);
                break;
            }
            case 50: {
                if (msg.arg1 == 1) {
                    WindowRequestActivity.invokeStartStandBy(this.activity);
                    break;
                }
                // Here what holds the failure code, which String.format inserts into the error
                // message resource.
                final String alertMessage = String.format(this.activity.getString(ResourceIdsPrimary.errorCodeFormat), msg.what);
                this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.alertTitle), alertMessage, this.activity.getString(ResourceIdsPrimary.okButton), 1000);
                break;
            }
        }
    }
}
