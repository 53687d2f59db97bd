/*
 * Click listener that calls StandByActivity.startStandBy for its activity; the clicked view is not
 * used.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class StandByStartClickListener implements View.OnClickListener
{
    final StandByActivity activity;
    
    StandByStartClickListener(final StandByActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        StandByActivity.startStandBy(this.activity);
    }
}
