package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rs.service.SafeService;

final class AutoConnCallback extends com.raltetix.rs.callback.ConnectionCallback
{
    final AutoConnActivity activity;

    AutoConnCallback(AutoConnActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(int $packet_id, boolean bSuccess)
    {
        activity.setFlag($packet_id, bSuccess);

        if (bSuccess)
        {
            if (activity.isSessionReady() && bSuccess && $packet_id == 102)
            {
                com.raltetix.rs.codec.AppNameResolver.startServiceCompat(activity.context, new Intent(activity, SafeService.class));
                activity.startActivity(new Intent(activity.context, PreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.previewStarted = true;
                activity.connectionDone = true;
                activity.updateConnectionUi(true);
                activity.finish();
            }
        }
        else if (activity.previewStarted)
        {
            activity.previewStarted = false;
            activity.connectionDone = true;
        }
        else
        {
            activity.connectionDone = true;
            activity.updateConnectionUi(true);
        }
    }

    @Override
    public void onStart()
    {
        activity.getTaskRunner().schedule(new AutoConnStartRunnable(this), 0);
    }
}
