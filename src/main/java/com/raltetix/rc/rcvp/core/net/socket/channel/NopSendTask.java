package com.raltetix.rc.rcvp.core.net.socket.channel;

import com.raltetix.net.rc45.ConnectionState;
import logging.Logger;

/**
 * Sends code 201/2 every 10 seconds while the connection is connected or reconnecting.
 * Rescheduling stops once the state is anything else or the scheduler is null.
 */
class NopSendTask implements Runnable {
    final QueuedChannelHandler channel;

    NopSendTask(QueuedChannelHandler connect) {
        this.channel = connect;
    }

    @Override
    public void run() {
        ConnectionState connectionState = channel.channel.getState();
        if (connectionState == ConnectionState.CONNECTED ||
                connectionState == ConnectionState.RECONNECTING) {
            channel.sendCode(201, 2);
            // The scheduler is checked and used under the channel's lock.
            synchronized (channel) {
                if (QueuedChannelHandler.getQueue(channel) != null) {
                    QueuedChannelHandler.getQueue(channel)
                            .postDelayed(this, 10 * 1000L);
                }
            }
        } else {
            Logger.error("Finish Send Nop Action [" + channel.channel.getName() + ", " + connectionState + "]");
        }
    }
}
