/*
 * Menu click handler that swaps the current activity for the About screen. It first copies
 * AppState.state into AboutActivity.nextScreen, and only then starts the new screen and finishes
 * this one.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.raltetix.rs.activity.edit.AboutActivity;
import appstate.AppState;

class AboutMenuClickListener implements View.OnClickListener {

    final Activity activity;

    AboutMenuClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A first tap calls finish(), which makes isFinishing() true, so a second quick tap
        // launches nothing.
        if (activity.isFinishing())
            return;

        AboutActivity.nextScreen = AppState.state;
        final Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
