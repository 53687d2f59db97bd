/*
 * Click listener that forwards each click to WindowIntroActivity.invokeCheckSelection for its
 * activity.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class WindowIntroClickListener implements View.OnClickListener {
    final WindowIntroActivity activity;

    WindowIntroClickListener(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    public void onClick(View view) {
        WindowIntroActivity.invokeCheckSelection(this.activity);
    }
}
