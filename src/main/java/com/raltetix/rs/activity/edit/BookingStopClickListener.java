/*
 * Click listener that opens video selection through BookingActivity.openVideoSelect, whatever view
 * was clicked.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class BookingStopClickListener implements View.OnClickListener {
    final BookingActivity activity;

    BookingStopClickListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override
    public void onClick(View view) {
        BookingActivity.openVideoSelect(this.activity);
    }
}
