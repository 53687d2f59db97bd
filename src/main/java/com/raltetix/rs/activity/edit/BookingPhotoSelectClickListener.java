/*
 * Click listener that opens photo selection through BookingActivity.openPhotoSelect; the clicked
 * view is not used.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class BookingPhotoSelectClickListener implements View.OnClickListener {
    final BookingActivity activity;

    BookingPhotoSelectClickListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override
    public void onClick(View view) {
        BookingActivity.openPhotoSelect(this.activity);
    }
}
