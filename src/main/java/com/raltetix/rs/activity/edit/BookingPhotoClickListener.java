/*
 * Click listener that only forwards the click to BookingActivity.openWindowList, whatever view was
 * clicked.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class BookingPhotoClickListener implements View.OnClickListener
{
    final BookingActivity activity;
    
    BookingPhotoClickListener(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        BookingActivity.openWindowList(this.activity);
    }
}
