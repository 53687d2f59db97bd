package com.raltetix.rc.rcvp.core.net.socket.channel;

/**
 * Called when the peer reports a picture as completed (id 112 on PictureChannel).
 */
public interface PictureListener {
    void onPictureCompleted();
}
