package com.raltetix.rs.activity.edit;

import android.view.View;

/**
 * Passes the clicked view with EVENT_VIDEO_CLEAR to the removal confirmation.
 */
class BookingFileClickListener implements View.OnClickListener
{
    final BookingActivity activity;
    
    BookingFileClickListener(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        BookingActivity.requestPhotoRemoval(this.activity, view, BookingActivity.EVENT_VIDEO_CLEAR);
    }
}
