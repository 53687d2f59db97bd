package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

final class AutoConnHandler extends Handler
{
    final AutoConnActivity activity;

    AutoConnHandler(AutoConnActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        activity.connectionDone = (msg.what == 1);
        activity.setProgressVisible(!activity.connectionDone);
    }
}
