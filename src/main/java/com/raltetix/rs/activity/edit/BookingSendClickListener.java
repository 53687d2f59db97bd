/*
 * Click listener that opens the item list through BookingActivity.openItemList; the clicked view
 * is not used.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class BookingSendClickListener implements View.OnClickListener
{
    final BookingActivity activity;
    
    BookingSendClickListener(final BookingActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        BookingActivity.openItemList(this.activity);
    }
}
