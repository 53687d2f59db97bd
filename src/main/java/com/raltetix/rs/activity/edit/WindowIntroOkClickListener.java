/*
 * Opens the activity's item picker, but only once the window items exist. While getItems returns
 * null, the click does nothing.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class WindowIntroOkClickListener implements View.OnClickListener {
    final WindowIntroActivity activity;

    WindowIntroOkClickListener(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    public void onClick(View view) {
        if (WindowIntroActivity.getItems(this.activity) != null) {
            WindowIntroActivity.invokeShowItemPicker(this.activity);
        }
    }
}
