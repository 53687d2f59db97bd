/*
 * Click listener that calls VideoSelectActivity.submitSelection for its activity, whatever view
 * was clicked.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class VideoSelectSubmitClickListener implements View.OnClickListener
{
    final VideoSelectActivity activity;
    
    VideoSelectSubmitClickListener(final VideoSelectActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        VideoSelectActivity.submitSelection(this.activity);
    }
}
