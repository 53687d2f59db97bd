package com.raltetix.rc.rcvp.core.net.socket.channel;

import protocol.Packet;
import protocol.PacketError;

/**
 * Receives each packet or packet error. Release is a call separate from stop.
 */
public interface ChannelEventListener {
    public void start();
    public void stop();
    public void onPacket(Packet packet);
    public void onError(PacketError error);
    public void release();
}
