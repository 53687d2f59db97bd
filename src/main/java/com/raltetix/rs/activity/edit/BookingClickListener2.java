package com.raltetix.rs.activity.edit;

import android.view.View;

import com.raltetix.jni.H264software;
import com.raltetix.rs.codec.Logger;

final class BookingClickListener2 implements View.OnClickListener
{
    final BookingActivity activity;

    BookingClickListener2(BookingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.state == 60)
        {
            Logger.info(com.raltetix.rs.packet.Packet.decode(""), H264software.decodeString(""));
        }
        else
        {
            activity.handler.sendEmptyMessage(60);
        }
    }
}
