/*
 * Bridges a TextureView's surface lifecycle to the camera preview: an appearing surface goes to
 * the camera controller and its size to the view model, and a vanishing one stops preview and
 * encoding.
 */
package com.raltetix.rc.rcvp.core.ui.view

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModel
import logging.Logger

class PreviewSurfaceListener(val viewModel: PreviewViewModel) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Logger.log("surfaceCreated")
        val controller = CameraManager.controller
        // Skipped when no controller exists, yet the view model is still switched and sized.
        controller?.setPreviewTexture(surface)
        viewModel.switchPreviewMode()
        viewModel.onViewSizeChanged(width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        viewModel.onViewSizeChanged(width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Logger.log("surfaceDestroyed")
        CameraManager.controller?.lockCanvas()
        CameraManager.controller?.stopPreview()
        MediaEncoder.instance.pause()
        // Returning true tells TextureView to release the SurfaceTexture itself, so nothing should
        // render into it afterwards.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
