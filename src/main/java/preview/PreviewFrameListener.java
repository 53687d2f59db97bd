package preview;

import camera.FrameInfo;

/**
 * Receives preview frames: the first one with its FrameInfo, the following ones as bytes only.
 */
public interface PreviewFrameListener {
    void onFrameReady(byte[] data, FrameInfo info);

    void onFrameData(byte[] data);
}
