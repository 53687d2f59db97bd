/*
 * Forwards any click to the booking activity's onBookingClick.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

final class BookingClickListener implements View.OnClickListener {

	final BookingActivity activity;
	
	BookingClickListener(BookingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onBookingClick();
	}
	
}
