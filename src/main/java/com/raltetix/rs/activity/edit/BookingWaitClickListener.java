/*
 * On click, asks the event handler for booking step 60 unless progress is already 60. In that case
 * the click is only logged, so a pending request is not sent twice.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

import logging.Logger;

class BookingWaitClickListener implements View.OnClickListener
{
    final BookingActivity activity;
    
    BookingWaitClickListener(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (BookingActivity.getProgress(this.activity) != 60) {
            BookingActivity.getEventHandler(this.activity).sendEmptyMessage(60);
        }
        else {
            Logger.warn("Waiting booking request ....");
        }
    }
}
