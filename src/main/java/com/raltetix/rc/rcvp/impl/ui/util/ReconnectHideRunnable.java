/*
 * UI-thread task that hides the reconnect view and stops its frame animation. If bindReconnect()
 * has not set both views, it only logs a warning.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import logging.Logger;

class ReconnectHideRunnable implements Runnable {

    final ReconnectLayout reconnectLayout;

    ReconnectHideRunnable(ReconnectLayout reconnectLayout) {
        this.reconnectLayout = reconnectLayout;
    }

    @Override
    public void run() {
        // The check happens here rather than in ReconnectLayout, because hideReconnect() posts
        // this task without checking anything itself.
        if (null == ReconnectLayout.getReconnectView(reconnectLayout) ||
                null == ReconnectLayout.getReconnectImage(reconnectLayout)) {
            Logger.warn("Reconnection Layout is not initialized");
            return;
        }

        ReconnectLayout.getReconnectView(reconnectLayout).setVisibility(View.GONE);
        AnimationDrawable animation = (AnimationDrawable) ReconnectLayout.getReconnectImage(reconnectLayout).getDrawable();
        animation.stop();
    }
}
