package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the overlay behind the menu once the show animation starts, so a touch outside the menu
 * closes it.
 */
class MenuShowAnimationListener implements Animation.AnimationListener {

    final PopupMenuLayout menu;

    MenuShowAnimationListener(PopupMenuLayout popupMenuLayout) {
        menu = popupMenuLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The layout may have no overlay (see PopupMenuLayout.bind).
        if (null != PopupMenuLayout.getOverlay(menu)) {
            PopupMenuLayout.getOverlay(menu).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
