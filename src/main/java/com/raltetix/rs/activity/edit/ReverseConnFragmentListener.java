/*
 * When a fragment's view is created, hands that view to the reverse-connect activity's focus
 * helper through bindSecondaryViews. The null check skips binding while the activity has no
 * helper.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

import com.raltetix.rc.rcvp.impl.ui.fragment.ViewCreatedListener;

class ReverseConnFragmentListener implements ViewCreatedListener {
    final ReverseConnActivity activity;

    ReverseConnFragmentListener(ReverseConnActivity reverseConnActivity) {
        this.activity = reverseConnActivity;
    }

    @Override // com.raltetix.rc.rcvp.impl.ui.fragment.ViewCreatedListener
    public void onViewCreated(View view) {
        if (ReverseConnActivity.getFocusHelper(this.activity) != null) {
            ReverseConnActivity.getFocusHelper(this.activity).bindSecondaryViews(view);
        }
    }
}
