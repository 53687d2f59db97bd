/*
 * Click listener that only forwards the click to MultiPhotoSelectActivity.handleConfirmClick for
 * the activity it was built with.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class MultiPhotoConfirmClickListener implements View.OnClickListener {
    final MultiPhotoSelectActivity activity;

    MultiPhotoConfirmClickListener(MultiPhotoSelectActivity multiPhotoSelectActivity) {
        this.activity = multiPhotoSelectActivity;
    }

    public void onClick(View view) {
        MultiPhotoSelectActivity.handleConfirmClick(this.activity);
    }
}
