package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.service.AgentService;

abstract public class MainActivity extends RCAbstractActivity
{
    protected boolean ready = false;
    protected boolean connected = false;
    protected boolean enabled = true;
    protected boolean paused = false;

    protected boolean isSessionReady()
    {
        return ready && connected;
    }

    protected void setFlag(int $packet_id, boolean bFlag)
    {
        if ($packet_id == 101)
        {
            ready = bFlag;
        }
        else if ($packet_id == 102)
        {
            connected = bFlag;
        }
        else if ($packet_id == 103)
        {
            enabled = bFlag;
        }
        else if ($packet_id == 104)
        {
            paused = bFlag;
        }
    }

    protected void startAgentService()
    {
        Intent intent = new Intent(MainActivity.this, AgentService.class);
        intent.putExtra(com.raltetix.rtc.archive.ArchiveIndex.xorDecode(""), com.raltetix.jni.HeaderSizes.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
    }
}
