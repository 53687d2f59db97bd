/*
 * UI-thread task that hides the progress view and stops its frame animation. ProgressLayout checks
 * that both views are bound before it posts this task.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class ProgressHideRunnable implements Runnable {

    final ProgressLayout progressLayout;

    ProgressHideRunnable(ProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void run() {
        ProgressLayout.getProgressView(progressLayout).setClickable(false);
        ProgressLayout.getProgressView(progressLayout).setVisibility(View.GONE);
        // The image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) ProgressLayout.getProgressImage(progressLayout).getDrawable();
        animation.stop();
    }
}
