/*
 * UI-thread task that shows the reconnect view and starts its frame animation. If bindReconnect()
 * has not set both views, it only logs a warning.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import logging.Logger;

class ReconnectShowRunnable implements Runnable {

    final ReconnectLayout reconnectLayout;

    ReconnectShowRunnable(ReconnectLayout reconnectLayout) {
        this.reconnectLayout = reconnectLayout;
    }

    @Override
    public void run() {
        if (null == ReconnectLayout.getReconnectView(reconnectLayout) ||
                null == ReconnectLayout.getReconnectImage(reconnectLayout)) {
            Logger.warn("Reconnection Layout is not initialized");
            return;
        }

        ReconnectLayout.getReconnectView(reconnectLayout).setVisibility(View.VISIBLE);
        // The drawable must be an AnimationDrawable for this cast. start() then plays its frames
        // while the view is visible.
        AnimationDrawable animation = (AnimationDrawable) ReconnectLayout.getReconnectImage(reconnectLayout).getDrawable();
        animation.start();
    }
}
