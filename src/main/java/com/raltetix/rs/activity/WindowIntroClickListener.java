/*
 * Forwards a click on any view it is attached to, along with that view, to the activity's
 * onWindowIntroClick handler.
 */
package com.raltetix.rs.activity;

import android.view.View;

class WindowIntroClickListener implements View.OnClickListener {
    final RCAbstractActivity activity;

    WindowIntroClickListener(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onWindowIntroClick(v);
    }
}
