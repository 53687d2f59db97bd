package com.raltetix.rs.activity.edit;

import android.view.View;

/**
 * Asks to remove the second photo on every click.
 */
class PhotoRemoveSecondClickListener implements View.OnClickListener {
    final BookingActivity bookingActivity;

    PhotoRemoveSecondClickListener(BookingActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    public void onClick(View v) {
        BookingActivity.requestPhotoRemoval(this.bookingActivity, v, BookingActivity.EVENT_PHOTO_REMOVE_SECOND);
    }
}
