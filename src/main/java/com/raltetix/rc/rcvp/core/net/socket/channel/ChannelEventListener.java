package com.raltetix.rc.rcvp.core.net.socket.channel;

import packet.DrawingData;
import packet.DrawingInfo;

/**
 * Receives the viewer's drawing messages (type 204): release for id 0 (drawing start), stop for
 * id 1 (end), start for id 7 (clear), onPacket for id 2 (drawing info), onError for id 3 (data).
 */
public interface ChannelEventListener {
    public void start();
    public void stop();
    public void onPacket(DrawingInfo packet);
    public void onError(DrawingData error);
    public void release();
}
