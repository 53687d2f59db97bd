/*
 * Routes D-pad key-down events from bound views to the navigator's direction lookups, then moves
 * focus to the view the lookup returns.
 */
package com.raltetix.rc.rcvp.impl.ui.focus;

import android.view.KeyEvent;
import android.view.View;

class KeyNavigationListener implements View.OnKeyListener {
    final FocusNavigator navigator;

    KeyNavigationListener(FocusNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so the matching key-up falls through to default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        // The center key clicks the view only while it or a descendant has focus.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (!v.hasFocus()) {
                return false;
            }

            v.performClick();
            return true;
        }

        View focusView;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            focusView = navigator.findLeftFocus(v);
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            focusView = navigator.findRightFocus(v);
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            focusView = navigator.findUpFocus(v);
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            focusView = navigator.findDownFocus(v);
        }
        else {
            return false;
        }
        // Arrow keys are consumed even when the lookup returns null, so the platform's own focus
        // search does not run and focus stays put.
        if (focusView != null) {
            focusView.requestFocus();
        }

        return true;
    }
}
