/*
 * Handler for the toolbar's menu button. It opens the popup menu when it is hidden and closes it
 * when it is visible, using the tapped view's context to load the animations.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.View;

class MenuToggleClickListener implements View.OnClickListener {

    final ToolbarLayout toolbar;

    MenuToggleClickListener(ToolbarLayout toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        ToolbarLayout.getMenuLayout(toolbar).toggle(v.getContext());
    }
}
