package com.raltetix.rc.rcvp.core.camera

import android.graphics.Point
import android.graphics.SurfaceTexture
import android.view.SurfaceHolder
import camera.CameraFacing

/**
 * Shared contract for the camera back ends that CameraManager switches between, so callers hold a
 * single type.
 */
interface CameraController {

    fun setTorch(on: Boolean): Boolean

    fun setPreviewTexture(texture: SurfaceTexture)

    fun lockCanvas()

    fun isOpened(): Boolean

    fun isPreviewSupported(): Boolean

    fun stopPreview()

    fun focus(): Boolean

    fun getFacing(): CameraFacing

    fun setFacing(facing: CameraFacing)

    fun setPreviewDisplay(holder: SurfaceProvider<SurfaceHolder>?)

    fun unlockCanvas()

    fun takePicture(pictureInterface: PictureCallback)

    fun getPreviewSize(): Point

    fun release()

}
