/*
 * Listens to the popup menu's hide animation and sets the menu container to GONE only after the
 * animation finishes.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.View;
import android.view.animation.Animation;

class MenuHideAnimationListener implements Animation.AnimationListener {

    final PopupMenuLayout menu;

    MenuHideAnimationListener(PopupMenuLayout popupMenuLayout) {
        menu = popupMenuLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The container is removed here rather than in hide() so the animation can play out. Until
     * then the container stays VISIBLE, so isShown() still reports true.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        PopupMenuLayout.getContainer(menu).setVisibility(View.GONE);
    }
}
