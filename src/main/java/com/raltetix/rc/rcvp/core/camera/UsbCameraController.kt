/*
 * Drives a UVC USB camera as a singleton CameraController that previews on a SurfaceTexture or a
 * SurfaceHolder and captures single frames. Every preview setup first calls stopPreview, which
 * posts any locked canvas and drops holderProvider. So after setPreviewTexture, lockCanvas and
 * unlockCanvas do nothing until setPreviewDisplay supplies a holder again. takePicture converts
 * one frame to a 640x480 JPEG, sends it on the media channel and hands the bitmap to the callback.
 */
package com.raltetix.rc.rcvp.core.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.ThumbnailUtils
import android.view.SurfaceHolder
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.uvc.usb.UVCCamera
import java.io.ByteArrayOutputStream
import logging.Logger

object UsbCameraController : CameraController {
    var camera: UVCCamera? = null
        set(value) {
            field?.close()
            field?.destroy()
            field = value
        }

    var holderProvider: SurfaceProvider<SurfaceHolder>? = null
    var canvas: Canvas? = null
    var zoomLevel = 0.0

    override fun setTorch(on: Boolean): Boolean {
        return false
    }

    override fun setPreviewTexture(texture: SurfaceTexture) {
        stopPreview()

        try {
            camera?.setPreviewTexture(texture)
            camera?.startPreview()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    @Synchronized
    override fun lockCanvas() {
        val provider = holderProvider ?: return

        try {
            // When locking throws, the error is logged and canvas keeps its previous value.
            canvas = provider.get().surface.lockCanvas(Rect())
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun isOpened() = camera != null

    @Synchronized
    override fun stopPreview() {
        camera?.stopPreview()

        val provider = holderProvider
        if (provider != null) {
            try {
                // Posts a still locked canvas so the surface is not left locked after preview
                // stops.
                canvas?.let { provider.get().unlockCanvasAndPost(it) }
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
        canvas = null
        holderProvider = null
    }

    override fun focus(): Boolean {
        camera?.resetFocus()
        // Returns false when no camera is set.
        return camera?.autoFocus ?: false
    }

    override fun getFacing(): CameraFacing = CameraFacing.BACK

    override fun setFacing(facing: CameraFacing) {
        // do nothing
    }

    @Synchronized
    override fun setPreviewDisplay(holder: SurfaceProvider<SurfaceHolder>?) {
        // Sets the new provider after stopPreview, because stopPreview clears holderProvider.
        stopPreview()
        try {
            holderProvider = holder
            camera?.setPreviewDisplay(holder?.get())
            camera?.startPreview()
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun isPreviewSupported() = true

    @Synchronized
    override fun unlockCanvas() {
        // With no holder set, any stored canvas stays unposted.
        val provider = holderProvider ?: return
        try {
            canvas?.let { c ->
                provider.get().surface.unlockCanvasAndPost(c)
                canvas = null
            }
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    override fun takePicture(pictureInterface: PictureCallback) {
        // Without a camera the callback is never called.
        val c = camera ?: return
        val width = c.previewSize.x
        val height = c.previewSize.y
        Logger.debug("onTakePicture Size : ${width}/${height}")
        // ARGB_8888 needs 4 bytes per pixel, so a 640x480 preview needs a frame buffer of
        // 1,228,800 bytes for copyPixelsFromBuffer.
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // one frame is captured, then the frame callback is removed again
        c.setFrameCallback({
            c.setFrameCallback(null, 0)
            picture.copyPixelsFromBuffer(it)

            val thumbnail = ThumbnailUtils.extractThumbnail(picture, width, height)
            // The output is always 640x480, so a 1280x720 preview is scaled to 640x480 without
            // keeping its aspect ratio, while the callback still gets 1280 and 720.
            val sizeChanged = Bitmap.createScaledBitmap(thumbnail, 640, 480, true)
            val buffer = ByteArrayOutputStream().apply {
                sizeChanged.compress(Bitmap.CompressFormat.JPEG, 100, this)
            }
            val data = buffer.toByteArray()
            SocketManager.getInstance().mediaChannel.sendSecondaryFrame(data)
            pictureInterface.onPictureTaken(sizeChanged, width, height)
        }, 3)
    }

    override fun getPreviewSize(): Point {
        // Requires an open camera; when camera is null, the !! throws NullPointerException.
        return camera!!.previewSize
    }

    @Synchronized
    override fun release() {
        camera?.let {
            // Removes any frame callback that takePicture left pending before the camera is
            // closed.
            it.setFrameCallback(null, 0)
            it.close()
            it.destroy()
        }
        camera = null
        // Posts a locked canvas only if a holder provider is still set.
        unlockCanvas()
        canvas = null
    }
}
