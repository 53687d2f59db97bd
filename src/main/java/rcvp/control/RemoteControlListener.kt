/*
 * Declares the callbacks a remote-control session uses to drive the local camera and screen:
 * capture modes, preview and streaming, messages and toasts, overlay, drawing and screen lock.
 * Members with a send flag take it alongside the new state, and its effect lies with the
 * implementer.
 */
package rcvp.control

import android.graphics.Bitmap
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.CameraType
import com.raltetix.rc.rcvp.impl.ui.toast.Direction

interface RemoteControlListener {
    fun notifyReady()
    fun showMessage(message: String)
    fun setTorch(on: Boolean)
    fun startRecording()
    fun startPictureMode()
    fun takePicture()
    fun handleStep(type: Int)
    fun toggleMute()
    fun sendImage(bitmap: Bitmap)
    fun startStreaming()
    fun stopStreaming()
    fun finishPreview()
    fun resumeSession()
    fun showToast(type: Direction)
    fun hideToast()
    fun setOverlayVisible(show: Boolean)
    fun startVideoMode()
    fun disconnect()

    fun startPreview()
    fun setCameraType(type: CameraType)
    fun stopPreview()
    fun setCameraFacing(facing: CameraFacing, send: Boolean)
    fun setDrawingMode(on: Boolean, send: Boolean)
    fun lockScreen()
    fun unlockScreen()
    fun clearScreen()
    fun clearDrawing(send: Boolean)
    fun hideLoading()
}
