package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.jni.RC45;
import com.raltetix.rtc.R;

final class BatteryWarningHandler extends Handler
{
    final PreviewActivity activity;

    BatteryWarningHandler(PreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (RC45.getInstance().mainConnection != null)
        {
            activity.showMessage(activity.getString(R.string.cam_battery_warning));
            RC45.getInstance().mainConnection.stop();
        }
    }
}
