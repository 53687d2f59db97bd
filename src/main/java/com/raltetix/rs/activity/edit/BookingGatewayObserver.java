/*
 * Forwards a gateway result to the booking activity's messageHandler as an empty message. The
 * message's what is 1 on success and 0 on failure. The outcome is then handled from that handler's
 * queue, and channelType is only logged.
 */
package com.raltetix.rs.activity.edit;

import gateway.GatewayObserver;
import logging.Logger;

class BookingGatewayObserver extends GatewayObserver {
    final BookingActivity bookingActivity;

    BookingGatewayObserver(BookingActivity bookingActivity2) {
        this.bookingActivity = bookingActivity2;
    }

    @Override // gateway.GatewayObserver
    public void onResult(int channelType, boolean isSuccess) {
        Logger.info("ConnectGatewayObserver channelType:" + channelType + " isSuccess:" + isSuccess);
        if (isSuccess) {
            this.bookingActivity.messageHandler.sendEmptyMessage(1);
        } else {
            this.bookingActivity.messageHandler.sendEmptyMessage(0);
        }
    }
}
