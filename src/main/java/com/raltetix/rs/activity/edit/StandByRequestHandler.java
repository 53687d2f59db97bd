/*
 * Starts the stand-by request for the step in the message's what, after storing it as the
 * activity's state and stopping any running web query. Step 60 starts the viewer-ready check. Step
 * 70 hides the start and cancel buttons, shows the connecting status and sends a short connection
 * request with the gateway's access code. Step 80 hides the buttons and sends the cancel request,
 * and step 90 sends the reject request. Any other value is only logged.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;

class StandByRequestHandler extends Handler
{
    final StandByActivity activity;

    StandByRequestHandler(final StandByActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        Logger.info("webRequestHandler() " + msg.what);
        // The state is set before the switch because StandByResponseHandler switches on it to tell
        // which request a result belongs to.
        StandByActivity.setState(this.activity, msg.what);
        AppUtils.stopWebQueryThread();
        switch (StandByActivity.getState(this.activity)) {
            case 60: {
                AppUtils.startTaskThread(this.activity.getActivity(), StandByActivity.getRequestListener(this.activity), StandByActivity.getRequestHandler(this.activity), StandByActivity.getRequestInfo(this.activity).urlSupportRequestCheckViewerReady);
                break;
            }
            case 70: {
                // The hidden buttons keep their layout space.
                StandByActivity.getStartButton(this.activity).setVisibility(View.INVISIBLE);
                StandByActivity.getCancelButton(this.activity).setVisibility(View.INVISIBLE);
                StandByActivity.getStatusText(this.activity).setText(ResourceIdsPrimary.connectingStatus);
                AppUtils.startShortRequest(this.activity, SupportGateway.TYPE_CONNECTION, SupportGateway.getInstance().getAccessCode(), StandByActivity.getResponseCallback(this.activity));
                break;
            }
            case 80: {
                // Unlike step 70, this step leaves the status text unchanged.
                StandByActivity.getStartButton(this.activity).setVisibility(View.INVISIBLE);
                StandByActivity.getCancelButton(this.activity).setVisibility(View.INVISIBLE);
                AppUtils.startStandbyCancel(this.activity.getActivity(), StandByActivity.getRequestListener(this.activity), StandByActivity.getRequestHandler(this.activity), StandByActivity.getRequestInfo(this.activity).urlSupportRequestCancel);
                break;
            }
            case 90: {
                AppUtils.startSessionThread(this.activity.getActivity(), StandByActivity.getRequestListener(this.activity), StandByActivity.getRequestHandler(this.activity), StandByActivity.getRequestInfo(this.activity).uriSupportRequestReject);
                break;
            }
            default: {
                Logger.d("state : " + msg.what);
                break;
            }
        }
    }
}
