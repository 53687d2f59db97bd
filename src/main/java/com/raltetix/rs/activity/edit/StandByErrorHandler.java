/*
 * Handler that logs one debug line for every message it receives; the message and the activity are
 * not used.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import logging.Logger;

class StandByErrorHandler extends Handler
{
    final StandByActivity activity;
    
    StandByErrorHandler(final StandByActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        Logger.d("errorHandler");
    }
}
