/*
 * Forwards a click on any view it is attached to, along with that view, to the activity's
 * onAboutClick handler.
 */
package com.raltetix.rs.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final RCAbstractActivity activity;

    AboutClickListener(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onAboutClick(v);
    }
}
