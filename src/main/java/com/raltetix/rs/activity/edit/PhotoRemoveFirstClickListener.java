package com.raltetix.rs.activity.edit;

import android.view.View;

/**
 * Asks to remove the first photo on every click.
 */
class PhotoRemoveFirstClickListener implements View.OnClickListener {
    final BookingActivity bookingActivity;

    PhotoRemoveFirstClickListener(BookingActivity bookingActivity) {
        this.bookingActivity = bookingActivity;
    }

    public void onClick(View v) {
        BookingActivity.requestPhotoRemoval(this.bookingActivity, v, BookingActivity.EVENT_PHOTO_REMOVE_FIRST);
    }
}
