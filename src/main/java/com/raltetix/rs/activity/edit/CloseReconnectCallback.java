package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.jni.RC45;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.service.SafeService;
import com.raltetix.rtc.R;

final class CloseReconnectCallback extends com.raltetix.rs.callback.ConnectionCallback
{
    final CloseActivity activity;

    CloseReconnectCallback(CloseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(int $packet_id, boolean bSuccess)
    {
        switch (CloseActivity.connectState)
        {
            case 40:
                if (bSuccess)
                {
                    try
                    {
                        Thread.sleep(3000);
                        if (!com.raltetix.rs.common.session.manager.SessionState.getInstance(null).isAvailable())
                        {
                            throw new com.raltetix.rs.error.ConnectionException(this, 20015, new Exception());
                        }

                        CloseActivity.connectState = 50;
                        com.raltetix.rs.common.session.manager.SessionState.getInstance(null).connect(activity.context, null, activity.reconnectCallback);
                        break;
                    }
                    catch (Exception e)
                    {
                        Logger.error(activity.logTag, e.getMessage());
                    }
                }

                // failed or interrupted: reset the UI and count the attempt
                activity.showProgress(false);
                activity.runOnUiThread(new CloseReconnectFailRunnable(this));

                if (activity.retryCount > 5)
                {
                    activity.retryButton.setText(R.string.restart);
                    com.raltetix.rs.common.status.ConnectionFlags.reconnectPending = false;
                    activity.retryCount = 0;
                }
                else
                {
                    activity.retryCount++;
                }

                CloseActivity.connectState = 10;
                break;

            case 50:
                if (bSuccess)
                {
                    if ($packet_id == 102)
                    {
                        if (RC45.mainConnection == null && RC45.subConnection == null)
                        {
                            try
                            {
                                com.raltetix.rs.common.session.manager.SessionState.getInstance(null).connect(activity.context, null, activity.reconnectCallback);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                                CloseActivity.connectState = 10;
                            }
                            finally
                            {
                                activity.showProgress(false);
                            }
                        }
                        else
                        {
                            com.raltetix.rs.common.status.ConnectionFlags.reconnectPending = false;
                            com.raltetix.rs.codec.AppNameResolver.startServiceCompat(activity.context, new Intent(activity, SafeService.class));
                            if (activity.getIntent().getIntExtra(com.raltetix.rs.codec.AppNameResolver.launchModeKey, -1) == 9)
                            {
                                activity.startActivity((new Intent(activity, PreviewActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }

                            activity.finish();
                        }
                    }
                }
                else
                {
                    activity.showProgress(false);
                    com.raltetix.rs.codec.AppNameResolver.showToast(activity.getString(R.string.manualreconn_fail));

                    CloseActivity.connectState = 10;
                }
                break;

            default:
                Logger.error(activity.logTag, com.raltetix.rs.format.MessageText.decode("") + CloseActivity.connectState);
                break;
        }
    }
}
