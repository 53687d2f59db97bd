/*
 * Handler for the toolbar's back button. It passes the tap to the activity's onBackPressed, so the
 * button acts the same as the system back key.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ToolbarLayout toolbar;
    final Activity activity;

    BackClickListener(ToolbarLayout toolbarLayout, Activity activity) {
        this.toolbar = toolbarLayout;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
