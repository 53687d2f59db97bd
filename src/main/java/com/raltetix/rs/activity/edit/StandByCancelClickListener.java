/*
 * Click listener that only calls the activity's onConnectCancel, whatever view was clicked.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class StandByCancelClickListener implements View.OnClickListener {
    final StandByActivity activity;

    StandByCancelClickListener(StandByActivity standByActivity) {
        this.activity = standByActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onConnectCancel();
    }
}
