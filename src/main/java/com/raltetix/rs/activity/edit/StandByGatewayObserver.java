/*
 * Turns a gateway result into an empty message on the stand-by activity's eventHandler: 1 for
 * success and 0 for failure. The state argument is not used.
 */
package com.raltetix.rs.activity.edit;

import gateway.GatewayObserver;
import logging.Logger;

class StandByGatewayObserver extends GatewayObserver
{
    final StandByActivity activity;
    
    StandByGatewayObserver(final StandByActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onResult(final int state, final boolean isSuccess) {
        Logger.warn("ConnectGatewayObserver isSuccess:" + isSuccess);
        this.activity.eventHandler.sendEmptyMessage(isSuccess ? 1 : 0);
    }
}
