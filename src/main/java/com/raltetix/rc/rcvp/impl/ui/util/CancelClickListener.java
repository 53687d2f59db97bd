/*
 * Handler for the Cancel button on the reconnect screen. It logs the user's choice and leaves the
 * socket shutdown to a ReconnectThread, so the click returns at once.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import android.view.View;

import logging.Logger;

class CancelClickListener implements View.OnClickListener {

    final ReconnectLayout reconnectLayout;

    CancelClickListener(ReconnectLayout reconnectLayout) {
        this.reconnectLayout = reconnectLayout;
    }

    @Override
    public void onClick(View v) {
        Logger.info("User finish reconnection");

        // 별도 스레드에서 소켓을 종료한다.
        new ReconnectThread(this).start();
    }
}
