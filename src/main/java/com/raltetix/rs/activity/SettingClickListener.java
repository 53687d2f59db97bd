/*
 * Forwards a click on any view it is attached to, along with that view, to the activity's
 * onSettingClick handler.
 */
package com.raltetix.rs.activity;

import android.view.View;

class SettingClickListener implements View.OnClickListener {
    final RCAbstractActivity activity;

    SettingClickListener(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onSettingClick(v);
    }
}
