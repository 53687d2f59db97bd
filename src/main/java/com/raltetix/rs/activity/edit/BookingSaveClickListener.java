package com.raltetix.rs.activity.edit;

import android.view.View;

/**
 * Forwards every click to the activity with event code 1006.
 */
class BookingSaveClickListener implements View.OnClickListener {
    final BookingActivity bookingActivity;

    BookingSaveClickListener(BookingActivity bookingActivity2) {
        this.bookingActivity = bookingActivity2;
    }

    public void onClick(View v) {
        BookingActivity.requestPhotoRemoval(this.bookingActivity, v, 1006);
    }
}
