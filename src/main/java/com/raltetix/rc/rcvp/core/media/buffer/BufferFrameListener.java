/*
 * Feeds camera preview frames into the owning CameraFrameBuffer's incomingFrame under that
 * object's lock, where update() later picks them up.
 */
package com.raltetix.rc.rcvp.core.media.buffer;

import android.graphics.PointF;

import preview.PreviewFrameListener;

import camera.CameraFacing;
import camera.FrameInfo;

import com.raltetix.rc.rcvp.core.util.CameraUtils;
import com.raltetix.rc.rcvp.core.util.MatrixUtilsKt;

class BufferFrameListener implements PreviewFrameListener {

    final CameraFrameBuffer owner;

    BufferFrameListener(CameraFrameBuffer owner) {
        this.owner = owner;
    }

    @Override
    public void onFrameReady(byte[] data, FrameInfo info) {
        synchronized (owner.incomingFrame) {
            owner.incomingFrame.setFrom(data, info);

            PointF frameSize = new PointF(info.width, info.height);
            PointF targetSize = new PointF(owner.width, owner.height);
            float angle = CameraUtils.getTrackpadRotation(info.rotation, info.facing);
            owner.incomingFrame.matrix = MatrixUtilsKt.buildTransform(frameSize, targetSize, frameSize, angle);

            CameraFacing facing = info.facing;
            // postScale(-1, 1) makes x negative, so postTranslate by the buffer width shifts it
            // back; with width 640 a pixel at x=100 lands at 540.
            if (facing == CameraFacing.FRONT && !CameraUtils.isFrontMirrorDisabled()) {
                // Mirror the front camera image horizontally
                owner.incomingFrame.matrix.postScale(-1, 1);
                owner.incomingFrame.matrix.postTranslate(owner.width, 0);
            }
        }
    }

    @Override
    public void onFrameData(byte[] data) {
        synchronized (owner.incomingFrame) {
            // Replaces only the pixel bytes, keeping size and matrix from the last onFrameReady.
            owner.incomingFrame.data = data;
        }
    }
}
