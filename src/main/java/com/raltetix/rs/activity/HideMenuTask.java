/*
 * Runnable that sets the activity's menu layout to GONE; setMenuVisible posts it with a delay
 * after starting the hide animation.
 */
package com.raltetix.rs.activity;

import android.view.View;

class HideMenuTask implements Runnable {
    final RCAbstractActivity activity;

    HideMenuTask(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.menuLayout.setVisibility(View.GONE);
    }
}
