/*
 * Hides the activity's menu on any touch of the view it is attached to. Returning false leaves the
 * touch unconsumed, so other handlers still receive it.
 */
package com.raltetix.rs.activity;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {
    final RCAbstractActivity activity;

    MenuTouchListener(final RCAbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        activity.setMenuVisible(false);
        return false;
    }
}
