package listener;

import camera.FrameInfo;

/**
 * Receives one captured picture: onStarted at the shutter, then the JPEG bytes.
 */
public interface PictureListener {
    void onStarted();

    void onPictureTaken(byte[] data, FrameInfo frameInfo);
}
