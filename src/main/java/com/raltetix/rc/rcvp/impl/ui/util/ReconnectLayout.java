/*
 * Manages the reconnect screen. bindReconnect() finds its view in the activity, gives it a toolbar
 * titled from the reconnect string, and connects the Cancel button to a CancelClickListener that
 * stops the socket. showReconnect() and hideReconnect() post runnables to the UI thread, so they
 * can be called from a background thread. Those runnables check whether binding has happened.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.ResourceIdsPrimary;

public class ReconnectLayout {

    @Nullable
    private View reconnectView;
    @Nullable
    private ToolbarLayout toolbar;
    @Nullable
    private ImageView reconnectImage;

    static ImageView getReconnectImage(ReconnectLayout layout) {
        return layout.reconnectImage;
    }

    static View getReconnectView(ReconnectLayout layout) {
        return layout.reconnectView;
    }

    public void hideReconnect(Activity activity) {
        activity.runOnUiThread(new ReconnectHideRunnable(this));
    }

    /**
     * @param activity activity
     */
    public void bindReconnect(@NonNull Activity activity) {
        reconnectView = activity.findViewById(DrawableIds.reconnect_layout);

        // Toolbar
        toolbar = new ToolbarLayout(reconnectView);
        toolbar.setTitle(activity.getText(ResourceIdsPrimary.title_reconnect));

        reconnectImage = reconnectView.findViewById(DrawableIds.reconnect_image);

        // Button
        Button cancelButton = reconnectView.findViewById(DrawableIds.btn_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public void showReconnect(Activity activity) {
        activity.runOnUiThread(new ReconnectShowRunnable(this));
    }
}
