/*
 * Forwards a click on any view it is attached to, along with that view, to the activity's
 * onAutoConnClick handler.
 */
package com.raltetix.rs.activity;

import android.view.View;

class AutoConnClickListener implements View.OnClickListener {
    final RCAbstractActivity activity;

    AutoConnClickListener(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onAutoConnClick(v);
    }
}
