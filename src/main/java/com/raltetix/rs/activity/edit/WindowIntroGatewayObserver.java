/*
 * Turns a gateway result into a message for the activity's eventHandler. The message's what
 * carries the tab type, and arg1 is 1 on success or 0 on failure. Message.obtain takes the message
 * from the shared pool instead of allocating a new one.
 */
package com.raltetix.rs.activity.edit;

import android.os.Message;

import logging.Logger;
import gateway.GatewayObserver;

class WindowIntroGatewayObserver extends GatewayObserver {
    final WindowIntroActivity activity;

    WindowIntroGatewayObserver(WindowIntroActivity windowIntroActivity) {
        this.activity = windowIntroActivity;
    }

    @Override // gateway.GatewayObserver
    public void onResult(int tabType, boolean isSuccess) {
        Logger.info("ConnectGatewayObserver state:" + WindowIntroActivity.getState(this.activity) + " isSuccess:" + isSuccess);
        Message msg = Message.obtain();
        msg.what = tabType;
        msg.arg1 = isSuccess ? 1 : 0;
        this.activity.eventHandler.sendMessage(msg);
    }
}
