/*
 * Acts on the result of the request for the activity's current state, with what == 1 meaning
 * success. A ready viewer check (60) moves on to step 70; otherwise step 60 is queued again after
 * 2000 ms. A successful connection (70) marks the activity connected and starts the viewer. Cancel
 * results are only logged.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.util.AppUtils;

import logging.Logger;

class StandByResponseHandler extends Handler
{
    final StandByActivity activity;

    StandByResponseHandler(final StandByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        Logger.info("webResponseHandler() state:" + StandByActivity.getState(this.activity) + " success:" + msg.what);
        AppUtils.stopWebQueryThread();
        switch (StandByActivity.getState(this.activity)) {
            case 60: {
                if (msg.what == 1) {
                    StandByActivity.getEventHandler(this.activity).sendEmptyMessage(70);
                    break;
                }
                StandByActivity.getEventHandler(this.activity).sendEmptyMessageDelayed(60, 2000L);
                break;
            }
            case 70: {
                // A connection result that arrives while the activity's task is running is dropped
                // with no action.
                if (!StandByActivity.isTaskRunning(this.activity)) {
                    if (msg.what == 1) {
                        // Clears any delayed step-60 recheck still queued, so it does not run
                        // after connecting.
                        StandByActivity.getEventHandler(this.activity).removeMessages(60);
                        StandByActivity.setConnected(this.activity, true);
                        StandByActivity.startViewer(this.activity);
                        break;
                    }
                    Logger.d("WEB_CONNECT_VIEWER FAIL");
                    break;
                }
                break;
            }
            case 80: {
                Logger.info("StandBy Cancel complete");
                break;
            }
            default: {
                Logger.d("state : " + msg.what);
                break;
            }
        }
    }
}
