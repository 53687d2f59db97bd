package com.raltetix.rs.activity.edit;

import android.view.View;

final class MultiPhotoClickListener implements View.OnClickListener
{
    final MultiPhotoSelectActivity activity;

    MultiPhotoClickListener(MultiPhotoSelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onConfirm();
    }
}
