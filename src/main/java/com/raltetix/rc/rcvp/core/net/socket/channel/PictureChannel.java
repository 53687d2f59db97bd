package com.raltetix.rc.rcvp.core.net.socket.channel;

import com.raltetix.net.rc45.channel.Channel;
import com.raltetix.net.rc45.model.Message;
import logging.Logger;

/**
 * Picture Connection
 *
 */
public class PictureChannel extends QueuedChannelHandler {
    private final FrameSender frameSender;

    private PictureListener pictureListener;

    public PictureChannel(Channel channel) {
        super(channel);
        frameSender = new FrameSender(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Type 201 is ignored, picture messages arrive under type 240, and every other type is
        // unhandled.
        switch (msg.getPayloadType()) {
            case 201:
                break;
            case 240:
                handlePictureMessage(msg);
                break;
            default:
                handleUnhandled(msg);
        }
    }

    private void handlePictureMessage(Message msg) {
        switch (msg.getId()) {
            case 112:
                Logger.info("rcpVPPictureCompleted");
                notifyPictureListener();
                break;
            default:
                handleUnhandled(msg);
                break;
        }
    }

    public void sendPictureRequest() {
        // Completion comes back as id 112 and reaches pictureListener.
        sendCommand(240, 111);
    }

    public void sendPictureData(byte[] frame) {
        // Picture frames use the secondary ids, 107 to 110.
        frameSender.sendSecondaryFrame(frame);
    }

    private void notifyPictureListener() {
        if (pictureListener != null) {
            pictureListener.onPictureCompleted();
        }
    }

    public void setDisconnectListener(PictureListener pictureListener) {
        this.pictureListener = pictureListener;
    }
}
