// Stands in for the UVC camera library's com.raltetix.uvc.usb.UVCCamera (a native libusb/libuvc
// stack): it opens nothing, and while previewing with a frame callback set it delivers a plain
// grey test frame of previewWidth*previewHeight*4 bytes about ten times a second.
package com.raltetix.uvc.usb;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UVCCamera {

    public interface IFrameCallback {
        void onFrame(ByteBuffer frame);
    }

    private static final String SUPPORTED_SIZES = "640x480,480x640";

    private UsbControlBlock ctrlBlock;
    private final Point previewSize = new Point(640, 480);
    private IFrameCallback frameCallback;
    private Thread frameThread;
    private volatile boolean previewing;
    private boolean autoFocus = true;

    public synchronized void open(UsbControlBlock ctrlBlock) {
        if (ctrlBlock == null) {
            throw new IllegalStateException("no USB device");
        }
        this.ctrlBlock = ctrlBlock;
    }

    public String getSupportedSizeList() {
        return SUPPORTED_SIZES;
    }

    public synchronized void setPreviewSize(int width, int height, int mode) {
        if (!SUPPORTED_SIZES.contains(width + "x" + height)) {
            throw new IllegalArgumentException("unsupported preview size " + width + "x" + height);
        }
        previewSize.set(width, height);
    }

    public Point getPreviewSize() {
        return previewSize;
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
    }

    public void setPreviewTexture(SurfaceTexture texture) {
    }

    public synchronized void setFrameCallback(IFrameCallback callback, int pixelFormat) {
        frameCallback = callback;
    }

    public synchronized void startPreview() {
        if (previewing || ctrlBlock == null) {
            return;
        }
        previewing = true;
        frameThread = new Thread(this::deliverFrames, "UVCCamera");
        frameThread.start();
    }

    public synchronized void stopPreview() {
        previewing = false;
        frameThread = null;
    }

    public void resetFocus() {
        autoFocus = true;
    }

    public boolean getAutoFocus() {
        return autoFocus;
    }

    public synchronized void close() {
        stopPreview();
        ctrlBlock = null;
    }

    public void destroy() {
        close();
        frameCallback = null;
    }

    private void deliverFrames() {
        while (previewing) {
            IFrameCallback callback;
            ByteBuffer frame;
            synchronized (this) {
                callback = frameCallback;
                frame = ByteBuffer.allocateDirect(previewSize.x * previewSize.y * 4).order(ByteOrder.nativeOrder());
            }
            if (callback != null) {
                for (int i = 0; i < frame.capacity(); i++) {
                    frame.put(i, (byte) ((i & 3) == 3 ? 0xff : 0x80));
                }
                frame.rewind();
                callback.onFrame(frame);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
