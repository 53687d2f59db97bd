/*
 * When a fragment view is created, hands it to the activity's focus helper to bind its secondary
 * views; nothing happens while the activity has no helper.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

import com.raltetix.rc.rcvp.impl.ui.fragment.ViewCreatedListener;

class AutoConnViewListener implements ViewCreatedListener {
    final AutoConnActivity activity;

    AutoConnViewListener(AutoConnActivity autoConnActivity) {
        this.activity = autoConnActivity;
    }

    @Override
    public void onViewCreated(View view) {
        if (AutoConnActivity.getFocusHelper(this.activity) != null) {
            AutoConnActivity.getFocusHelper(this.activity).bindSecondaryViews(view);
        }
    }
}
