/*
 * Menu click handler that opens the auto-connect screen and finishes the current activity, so the
 * new screen takes its place.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltetix.rs.activity.edit.AutoConnActivity;

class AutoConnMenuClickListener implements View.OnClickListener {

    final Activity activity;

    AutoConnMenuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once finish() has run, isFinishing() is true, so repeated taps start no second screen.
        if (activity.isFinishing())
            return;

        final Intent intent = new Intent(activity, AutoConnActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
