/*
 * UI-thread task that makes the progress view visible and starts its frame animation.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class ProgressShowRunnable implements Runnable {

    final ProgressLayout progressLayout;

    ProgressShowRunnable(ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void run() {
        // The view is clickable while shown, so it takes taps instead of letting them reach the
        // views underneath.
        ProgressLayout.getProgressView(progressLayout).setClickable(true);
        ProgressLayout.getProgressView(progressLayout).setVisibility(View.VISIBLE);
        // The drawable must be an AnimationDrawable for this cast to succeed.
        AnimationDrawable animation = (AnimationDrawable) ProgressLayout.getProgressImage(progressLayout).getDrawable();
        animation.start();
    }
}
