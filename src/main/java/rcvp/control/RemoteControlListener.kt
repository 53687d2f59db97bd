package rcvp.control

import android.graphics.Bitmap
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.CameraType
import com.raltetix.rc.rcvp.impl.ui.toast.Direction

/**
 * Every method returns nothing, so an implementation has to report results through its own means.
 */
interface RemoteControlListener {
    fun notifyReady()
    fun showMessage(message: String)
    fun setTorch(on: Boolean)
    fun startRecording()
    fun stopRecording()
    fun takePhoto(send: Boolean)
    fun setQuality(type: Int)
    fun toggleMute()
    fun sendImage(image: Bitmap)
    fun startStreaming()
    fun stopStreaming()
    fun pauseSession()
    fun resumeSession()
    fun showToast(type: Direction)
    fun hideToast()
    fun setOverlayVisible(show: Boolean)
    fun reconnect()
    fun disconnect()

    fun startPreview()
    fun setCameraType(type: CameraType)
    fun stopPreview()
    fun switchCamera(facing: CameraFacing, send: Boolean)
    fun setFlash(on: Boolean, send: Boolean)
    fun lockScreen()
    fun unlockScreen()
    fun clearScreen()
    fun showLoading()
    fun hideLoading()
}
