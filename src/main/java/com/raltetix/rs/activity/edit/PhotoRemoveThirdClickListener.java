package com.raltetix.rs.activity.edit;

import android.view.View;

/**
 * Asks to remove the third photo on every click.
 */
class PhotoRemoveThirdClickListener implements View.OnClickListener {
    final BookingActivity bookingActivity;

    PhotoRemoveThirdClickListener(BookingActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    public void onClick(View v) {
        BookingActivity.requestPhotoRemoval(this.bookingActivity, v, BookingActivity.EVENT_PHOTO_REMOVE_THIRD);
    }
}
