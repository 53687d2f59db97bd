/*
 * Handles the one picture requested through DeviceCameraController.takePicture. It stops and
 * closes the camera and unregisters itself. It then decodes the bytes, rotates the image by the
 * trackpad rotation for the frame's sensor orientation and facing, and recompresses it as JPEG.
 * Finally it starts a JpegEncodeTask that forwards the result to the user callback.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import camera.FrameInfo;

import listener.PictureListener;

import com.raltetix.rc.rcvp.core.util.BitmapUtils;
import com.raltetix.rc.rcvp.core.util.CameraUtils;
import com.raltetix.rs.net.web.SupportGateway;

/** Camera 클래스를 통해 이미지 파일 데이터를 전달받는 클래스 */
class PictureCallback2 implements PictureListener {
    final PictureCallback userCallback;
    final DeviceCameraController controller;

    PictureCallback2(DeviceCameraController controller, PictureCallback callback) {
        this.controller = controller;
        userCallback = callback;
    }

    @Override
    public void onStarted() {
        // nothing to do
    }

    @Override
    public void onPictureTaken(byte[] data, FrameInfo frameInfo) {
        controller.lockCanvas();

        // Clearing the listener makes this wrapper one-shot; another picture needs another
        // takePicture call.
        controller.setPictureListener(null);

        // Quality is 100 when camera resolution is enabled and 70 otherwise; the same value is
        // passed on to JpegEncodeTask.
        int quality = SupportGateway.getInstance().isCamResolutionEnabled() ? 100 : 70;
        float rotation = CameraUtils.getTrackpadRotation(frameInfo.sensorOrientation, frameInfo.facing);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        bitmap = BitmapUtils.INSTANCE.rotateBitmap(bitmap, rotation);
        data = BitmapUtils.INSTANCE.compressToJpeg(bitmap, quality);
        (new JpegEncodeTask(this, data, new Matrix(), quality)).start();
    }
}
