/*
 * Shows and hides a progress view that has an animated image. bindProgress() finds both views in
 * the activity and must run first; until then, show and hide only log a warning. Both methods post
 * their work through runOnUiThread, so they can be called from any thread. The runnables read the
 * views back through the static accessors.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.rtc.DrawableIds;

import logging.Logger;

public class ProgressLayout {

    @Nullable
    private View progressView;
    @Nullable
    private ImageView progressImage;

    static View getProgressView(ProgressLayout layout) {
        return layout.progressView;
    }

    static ImageView getProgressImage(ProgressLayout layout) {
        return layout.progressImage;
    }

    public void hideProgress(@NonNull Activity activity) {
        // The check happens here, before posting, so the runnable can use both views without
        // checking them itself.
        if (null == progressView || null == progressImage) {
            Logger.warn("Progress Layout is not initialized");
            return;
        }
        activity.runOnUiThread(new ProgressHideRunnable(this));
    }

    public void bindProgress(@NonNull Activity activity) {
        progressView = activity.findViewById(DrawableIds.progress_layout);
        progressImage = activity.findViewById(DrawableIds.progress_image);
    }

    public void showProgress(@NonNull Activity activity) {
        if (null == progressView || null == progressImage) {
            Logger.warn("Progress Layout is not initialized");
            return;
        }
        activity.runOnUiThread(new ProgressShowRunnable(this));
    }
}
