/*
 * Touch handler on the menu overlay. It hides the popup menu on any touch and returns false, so
 * the event is not consumed.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * setOnTouchListener HIDE
 */
class ToolbarMenuTouchListener implements View.OnTouchListener {

    final PopupMenuLayout menu;

    ToolbarMenuTouchListener(PopupMenuLayout popupMenuLayout) {
        menu = popupMenuLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        menu.hide(v.getContext());
        return false;
    }
}
