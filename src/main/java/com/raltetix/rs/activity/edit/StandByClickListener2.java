package com.raltetix.rs.activity.edit;

import android.view.View;

final class StandByClickListener2 implements View.OnClickListener
{
    final StandByActivity activity;

    StandByClickListener2(StandByActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onConnectCancel();
    }
}
