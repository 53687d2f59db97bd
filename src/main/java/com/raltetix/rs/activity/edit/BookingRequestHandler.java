/*
 * Runs the booking step named by the message's what. It stores that value as the activity's
 * progress, stops any running web query and enables the helper, then starts the request for that
 * step. Step 60 checks the form and the network before starting the reservation save, and step 70
 * uploads the collected media files. Both requests report to a new BookingGatewayObserver on the
 * activity's UI handler; any other value only records the progress.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import java.io.File;
import java.util.ArrayList;

import logging.Logger;

class BookingRequestHandler extends Handler
{
    final BookingActivity activity;
    
    BookingRequestHandler(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Logger.info("webRequrestHandler  msg.what : " + msg.what);
        BookingActivity.setProgress(this.activity, msg.what);
        AppUtils.stopWebQueryThread();
        this.activity.setHelperEnabled(true);
        switch (BookingActivity.getProgress(this.activity)) {
            case 60: {
                final String title = BookingActivity.getWindowNameView(this.activity).getText().toString();
                final String date = BookingActivity.getWindowDateView(this.activity).getText().toString();
                // All three inputs must be non-empty: the title view, the date view, and the
                // static WindowRequestActivity.savedInputA that WindowRequestHandler fills in.
                if (title.length() <= 0 || date.length() <= 0 || WindowRequestActivity.savedInputA.length() <= 0) {
                    this.activity.showAlert(this.activity.getString(ResourceIdsPrimary.alertTitle), this.activity.getString(ResourceIdsPrimary.inputRequiredMessage), this.activity.getString(ResourceIdsPrimary.confirmButton), 1000);
                    this.activity.setHelperEnabled(false);
                    // Setting progress back to 50 lets the wait button send step 60 again, because
                    // BookingWaitClickListener ignores clicks only while progress is 60.
                    BookingActivity.setProgress(this.activity, 50);
                    return;
                }
                if (!NetworkUtils.isConnectedContext(this.activity.getApplicationContext())) {
                    this.activity.showAlert(null, this.activity.getString(ResourceIdsPrimary.networkErrorMessage), this.activity.getString(ResourceIdsPrimary.okButton), 1000);
                    this.activity.setHelperEnabled(false);
                    BookingActivity.setProgress(this.activity, 50);
                    return;
                }
                // Only the first two characters of the date are sent: "0930" becomes "09", and a
                // one-character date is sent whole.
                final String dateStr = date.substring(0, Math.min(2, date.length()));
                final String titleStr = title.replace("/", "");
                AppUtils.startReservationSave(this.activity.getActivity(), new BookingGatewayObserver(this.activity), BookingActivity.getUiHandler(this.activity), BookingActivity.getSelectedWindow(this.activity), WindowRequestActivity.savedInputA, WindowRequestActivity.savedInputB, titleStr, dateStr);
                break;
            }
            case 70: {
                final ArrayList<File> files = this.activity.collectMediaFiles();
                AppUtils.startUploadRequest(this.activity.getActivity(), new BookingGatewayObserver(this.activity), BookingActivity.getUiHandler(this.activity), BookingActivity.getSelectedWindow(this.activity).uriClientMediaViewerUpload, files);
                BookingActivity.setSelectedIndex(this.activity, files.size());
                break;
            }
        }
    }
}
