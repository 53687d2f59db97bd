package com.raltetix.rs.activity.edit;

import android.view.View;

final class AutoConnClearClickListener implements View.OnClickListener
{
    final AutoConnActivity activity;

    AutoConnClearClickListener(AutoConnActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.inputEdit.setText(null);
        if (activity.inputValue == null || activity.inputValue.length() == 0)
        {
            activity.confirmButton.setEnabled(false);
        }

        if (!activity.isEditing())
        {
            activity.inputLayout.setVisibility(View.INVISIBLE);
            activity.guideView.setVisibility(View.VISIBLE);
        }
    }
}
