/*
 * Click listener that only forwards the click to MultiPhotoSelectActivity.handleSelectClick for
 * the activity it was built with.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class MultiPhotoSelectClickListener implements View.OnClickListener {
    final MultiPhotoSelectActivity activity;

    MultiPhotoSelectClickListener(MultiPhotoSelectActivity multiPhotoSelectActivity) {
        this.activity = multiPhotoSelectActivity;
    }

    public void onClick(View view) {
        MultiPhotoSelectActivity.handleSelectClick(this.activity);
    }
}
