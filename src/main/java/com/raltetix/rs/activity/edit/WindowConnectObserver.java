/*
 * Packs a gateway result into a Message for the window request activity's mainHandler. The
 * reported state goes in what, and the outcome goes in arg1: 1 for success, 0 for failure. The
 * activity's own state is only logged.
 */
package com.raltetix.rs.activity.edit;

import android.os.Message;

import gateway.GatewayObserver;
import logging.Logger;

class WindowConnectObserver extends GatewayObserver
{
    final WindowRequestActivity activity;
    
    WindowConnectObserver(final WindowRequestActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onResult(final int state, final boolean isSuccess) {
        Logger.warn("ConnectGatewayObserver state:" + WindowRequestActivity.getState(this.activity) + " isSuccess:" + isSuccess);
        final Message message = Message.obtain();
        message.what = state;
        message.arg1 = (isSuccess ? 1 : 0);
        this.activity.mainHandler.sendMessage(message);
    }
}
