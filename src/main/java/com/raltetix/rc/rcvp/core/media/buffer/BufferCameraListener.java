/*
 * Clears the owning buffer's pending flag when the camera preview stops, which lets that buffer's
 * next update redraw the last frame once.
 */
package com.raltetix.rc.rcvp.core.media.buffer;

import preview.PreviewStateListener;

class BufferCameraListener implements PreviewStateListener {

    final CameraFrameBuffer owner;

    BufferCameraListener(CameraFrameBuffer owner) {
        this.owner = owner;
    }

    @Override
    public void onPreviewStart() {
    }

    @Override
    public void onPreviewStop() {
        owner.setPending(false);
    }
}
