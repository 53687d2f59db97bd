package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.jni.RC45;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.service.SafeService;

final class CloseRetryCallback extends com.raltetix.rs.callback.ConnectionCallback
{
    final CloseActivity activity;

    CloseRetryCallback(CloseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(int $packet_id, boolean bSuccess)
    {
        switch (CloseActivity.connectState)
        {
            case 20:
                if (bSuccess)
                {
                    if ($packet_id == 102)
                    {
                        CloseActivity.connectState = 30;

                        if (RC45.mainConnection == null && RC45.subConnection == null)
                        {
                            try
                            {
                                CloseActivity.connectState = 20;
                                com.raltetix.rs.common.session.manager.SessionState.getInstance(null).connect(activity.context, null, activity.retryCallback);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                CloseActivity.connectState = 20;
                            }
                        }
                        else
                        {
                            com.raltetix.rs.common.status.ConnectionFlags.reconnectPending = false;
                            com.raltetix.rs.codec.AppNameResolver.startServiceCompat(activity.context, new Intent(activity, SafeService.class));
                            activity.startActivity(new Intent(activity, PreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            activity.finish();
                        }
                    }
                }
                else
                {
                    activity.retryHandler.sendEmptyMessageDelayed(0, 1000L);
                }
                break;

            default:
                Logger.error(activity.logTag, com.raltetix.rs.common.data.DataText.decode("") + CloseActivity.connectState);
                break;
        }
    }
}
