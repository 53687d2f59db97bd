/*
 * Turns NV21 camera preview frames into a drawn ARGB image. The listener writes incomingFrame, and
 * update() moves it to stagedFrame and clears the incoming data. It then copies the frame into
 * currentFrame, where it is converted into bitmapBuffer and drawn with its matrix, overlay and
 * toast. The pending flag allows only one redraw of the last frame until the preview stops or
 * backup runs.
 */
package com.raltetix.rc.rcvp.core.media.buffer;

import android.graphics.Bitmap;

import preview.PreviewFrameListener;
import preview.PreviewStateListener;

import com.raltetix.media.image.ImageProcessing;
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController;

import java.nio.ByteBuffer;

import androidx.annotation.Nullable;
import appstate.AppState;

public class CameraFrameBuffer extends ImageBuffer {

    final FrameData incomingFrame = new FrameData();
    private final FrameData stagedFrame = new FrameData();
    private final FrameData currentFrame = new FrameData();

    private final PreviewFrameListener frameListener = new BufferFrameListener(this);
    private final PreviewStateListener displayListener = new BufferCameraListener(this);

    private ByteBuffer nv21Buffer;
    private Bitmap bitmapBuffer;
    private boolean pending;

    public CameraFrameBuffer(int width, int height) {
        super(width, height);

        nv21Buffer = ImageProcessing.allocateBuffer(width, height);
        bitmapBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Without start() no listener is registered and no frames arrive.
        if (AppState.cameraActive) {
            start();
        }
    }

    void setPending(boolean pending) {
        this.pending = pending;
    }

    private Bitmap convertFrame(FrameData frame) {
        // Rewinds after conversion so copyPixelsFromBuffer reads from the start.
        ImageProcessing.convertNV21ToABGR(frame.data, nv21Buffer, frame.width, frame.height);
        nv21Buffer.position(0);
        bitmapBuffer.copyPixelsFromBuffer(nv21Buffer);

        return bitmapBuffer;
    }

    private void drawCurrent() {
        drawBitmap(bitmapBuffer, currentFrame.matrix);
    }

    private void convertAndDraw() {
        Bitmap bitmap = convertFrame(currentFrame);
        drawBitmap(bitmap, currentFrame.matrix);
    }

    /**
     * Replaces the bitmap only when the size changes. The byte buffer grows only if 4 bytes per
     * pixel no longer fit; 1280x720 needs 3,686,400 bytes. Its limit is set to that size so the
     * copy matches the new bitmap.
     */
    private void resize(int nw, int nh) {
        if (nw != bitmapBuffer.getWidth() || nh != bitmapBuffer.getHeight()) {
            bitmapBuffer.recycle();
            bitmapBuffer = Bitmap.createBitmap(nw, nh, Bitmap.Config.ARGB_8888);

            int size = (nw * nh * 4);
            if (size > nv21Buffer.capacity()) {
                nv21Buffer = ImageProcessing.allocateBuffer(nw, nh);
            }
            nv21Buffer.limit(size);
        }
    }

    @Override
    @Nullable
    public Bitmap getFrontBitmap() {
        return bitmap;
    }

    @Override
    @Nullable
    public Bitmap getBackBitmap() {
        synchronized (currentFrame) {
            if (currentFrame.data == null) {
                return null;
            }

            // Either path returns a new bitmap rather than bitmapBuffer itself.
            if (!currentFrame.matrix.isIdentity()) {
                return Bitmap.createBitmap(bitmapBuffer,
                        0, 0, currentFrame.width, currentFrame.height,
                        currentFrame.matrix, false);
            }

            return bitmapBuffer.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    @Override
    public void backup() {
        DeviceCameraController.getInstance().setPreviewListener(null);
        DeviceCameraController.getInstance().getListeners().removePreviewListener(displayListener);
        pending = false;
    }

    @Override
    public void start() {
        DeviceCameraController.getInstance().setPreviewListener(frameListener);
        DeviceCameraController.getInstance().getListeners().addPreviewListener(displayListener);
    }

    @Override
    public boolean update() {
        synchronized (incomingFrame) {
            stagedFrame.copyFrom(incomingFrame);
            // Marks the frame consumed so the same bytes are not converted twice.
            incomingFrame.data = null;
        }

        if (stagedFrame.data != null) {
            synchronized (currentFrame) {
                currentFrame.copyFrom(stagedFrame);
                resize(currentFrame.width, currentFrame.height);
                convertAndDraw();
            }
            drawOverlay();
            drawToast();
            return true;
        }

        if (!pending) {
            synchronized (currentFrame) {
                if (currentFrame.data != null) {
                    pending = true;
                    drawCurrent();
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void release() {
        // Detaches the camera listeners first, and recycles under the currentFrame lock so it
        // cannot overlap getBackBitmap or a conversion.
        backup();
        synchronized (currentFrame) {
            bitmapBuffer.recycle();
        }
        super.release();
    }
}
