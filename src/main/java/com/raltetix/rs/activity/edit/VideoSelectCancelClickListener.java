/*
 * Click listener that calls VideoSelectActivity.cancelSelection for its activity, whatever view
 * was clicked.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class VideoSelectCancelClickListener implements View.OnClickListener
{
    final VideoSelectActivity activity;
    
    VideoSelectCancelClickListener(final VideoSelectActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        VideoSelectActivity.cancelSelection(this.activity);
    }
}
