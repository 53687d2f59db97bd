/*
 * Finishes a captured picture once the ImageDecodeTask base has converted it. The encoded bytes go
 * out over the socket first: as picture data on the event channel when SupportGateway enables
 * camera resolution, otherwise as a secondary frame on the media channel. A scaled bitmap then
 * goes to the user's PictureCallback, and any conversion failure is passed to the same callback's
 * onError.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.raltetix.rc.rcvp.core.media.ImageDecodeTask;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rs.util.AppUtils;

import logging.Logger;

class JpegEncodeTask extends ImageDecodeTask {
    final PictureCallback2 pictureCallback;

    JpegEncodeTask(PictureCallback2 pictureCallback2, byte[] data, Matrix matrix, int quality) {
        super(data, matrix, quality);
        pictureCallback = pictureCallback2;
    }

    @Override
    protected void onConverted(Bitmap bmp, byte[] data) {
        if (SupportGateway.getInstance().isCamResolutionEnabled()) {
            Logger.debug("onImageConverted : isHighResolutionPictureMode");
            SocketManager.getInstance().getEventChannel().sendPictureData(data);
        } else {
            SocketManager.getInstance().getMediaChannel().sendSecondaryFrame(data);
        }

        // 고해상도 모드가 아니면 방향에 맞춰 640x480 크기로 축소
        Bitmap bitmap = null;
        if (SupportGateway.getInstance().isCamResolutionEnabled()) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            bitmap = AppUtils.scaleBitmap(bmp, width, height);
        } else {
            // Only a strictly wider bitmap gets 640x480; square and portrait bitmaps get 480x640.
            if (bmp.getWidth() > bmp.getHeight()) {
                bitmap = AppUtils.scaleBitmap(bmp, 640, 480);
            } else {
                bitmap = AppUtils.scaleBitmap(bmp, 480, 640);
            }
        }

        // The reported width and height are those of the unscaled bitmap: a 1920x1080 capture
        // arrives scaled to 640x480 but is reported as 1920x1080.
        pictureCallback.userCallback.onPictureTaken(bitmap, bmp.getWidth(), bmp.getHeight());
    }

    @Override
    protected void onError(Throwable exception) {
        // The Throwable is wrapped in an Exception because the user callback's onError takes an
        // Exception.
        pictureCallback.userCallback.onError(new Exception(exception));
    }
}
