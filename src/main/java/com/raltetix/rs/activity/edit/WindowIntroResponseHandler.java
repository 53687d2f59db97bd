/*
 * Handles a web response by storing msg.what as the activity's state and stopping the web query
 * thread. Only state 10 starts the follow-up request, using the activity's updater and handler and
 * the company key from AppState.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.util.AppUtils;

import logging.Logger;
import appstate.AppState;

class WindowIntroResponseHandler extends Handler {
    final WindowIntroActivity activity;

    WindowIntroResponseHandler(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    public void handleMessage(Message msg) {
        Logger.debug("webRequrestHandler  msg.what : " + msg.what);
        // The state stored here is also what WindowIntroWebHandler checks against 10.
        WindowIntroActivity.setState(this.activity, msg.what);
        AppUtils.stopWebQueryThread();
        if (WindowIntroActivity.getState(this.activity) == 10) {
            AppUtils.startRequest(this.activity.getActivity(), WindowIntroActivity.getUpdater(this.activity), WindowIntroActivity.getHandler(this.activity), AppState.companyKey);
        }
    }
}
