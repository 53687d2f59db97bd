package com.raltetix.rc.rcvp.core.net.socket.channel;

import packet.DrawingData;
import packet.DrawingInfo;

/**
 * Receives each packet or packet error. Release is a call separate from stop.
 */
public interface ChannelEventListener {
    public void start();
    public void stop();
    public void onPacket(DrawingInfo packet);
    public void onError(DrawingData error);
    public void release();
}
