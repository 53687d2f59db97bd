/*
 * Handles the result of the booking request for the current progress step, with what == 1 meaning
 * success. After a successful save (60) it either queues upload step 70, when the shared photo or
 * video selection has items, or goes straight to checkout. A successful upload also goes to
 * checkout. A failed save resets progress to 50, and a failed upload shows a two-button alert with
 * event ids 1009 and 1010.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import java.util.ArrayList;

import logging.Logger;

class BookingResponseHandler extends Handler
{
    final BookingActivity activity;
    
    BookingResponseHandler(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        // The helper is disabled for every result, undoing the enable done when the request
        // started.
        this.activity.setHelperEnabled(false);
        AppUtils.stopWebQueryThread();
        switch (BookingActivity.getProgress(this.activity)) {
            case 60: {
                if (msg.what == 1) {
                    final ArrayList<String> imageList = MultiPhotoSelectActivity.selectedItems;
                    final ArrayList<String> videoList = VideoSelectActivity.selectedVideos;
                    // Either list may be null, and only a non-empty one triggers the upload step.
                    if ((videoList != null && videoList.size() > 0) || (imageList != null && imageList.size() > 0)) {
                        BookingActivity.getEventHandler(this.activity).sendEmptyMessage(70);
                        break;
                    }
                    BookingActivity.openCheckout(this.activity);
                    break;
                }
                else {
                    Logger.warn("Booking Fail");
                    BookingActivity.setProgress(this.activity, 50);
                    break;
                }
            }
            case 70: {
                if (msg.what == 1) {
                    BookingActivity.openCheckout(this.activity);
                    break;
                }
                this.activity.showAlertWithTwoButtons(this.activity.getString(ResourceIdsPrimary.uploadFailTitle), this.activity.getString(ResourceIdsPrimary.uploadFailMessage), this.activity.getString(ResourceIdsPrimary.uploadFailPositiveButton), 1009, this.activity.getString(ResourceIdsPrimary.uploadFailNegativeButton), 1010);
                break;
            }
        }
    }
}
