package com.raltetix.rs.activity.edit;

import android.view.View;

final class ReconnectClickListener implements View.OnClickListener
{
    final AutoConnActivity activity;
    final int              index;

    ReconnectClickListener(AutoConnActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        activity.selectItem(index);
    }
}
