/*
 * Once a fragment's view is created, it is handed to the setting activity's focus helper to bind
 * secondary views; nothing happens while that helper is still null.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

import com.raltetix.rc.rcvp.impl.ui.fragment.ViewCreatedListener;

class SettingClickListener implements ViewCreatedListener {
    final SettingActivity activity;

    @Override
    public void onViewCreated(View view) {
        if (SettingActivity.getFocusHelper(activity) != null) {
            SettingActivity.getFocusHelper(activity).bindSecondaryViews(view);
        }
    }

    SettingClickListener(SettingActivity app) {
        this.activity = app;
    }
}
