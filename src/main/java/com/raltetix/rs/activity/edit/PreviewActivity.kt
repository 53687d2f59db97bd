package com.raltetix.rs.activity.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.databinding.DataBindingUtil
import appstate.AppState
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.camera.CameraType
import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.net.rc45.ConnectionState.IDLE
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import com.raltetix.rc.rcvp.core.net.voice.VoiceChatController
import com.raltetix.rc.rcvp.core.ui.activity.RCActivity
import com.raltetix.rc.rcvp.core.ui.toast.ToastView
import com.raltetix.rc.rcvp.core.ui.view.PreviewSurfaceListener
import com.raltetix.rc.rcvp.impl.ui.toast.Direction
import com.raltetix.rc.rcvp.impl.ui.toast.DirectionToast
import com.raltetix.rc.rcvp.impl.ui.toast.NoticeToast
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModel
import com.raltetix.rc.rcvp.impl.ui.viewmodel.currentPreviewMode
import com.raltetix.rs.data.preview.PreviewData
import com.raltetix.rs.data.preview.PreviewModeActive
import com.raltetix.rs.data.preview.PreviewModeSingle
import com.raltetix.rs.dialog.SessionDialogFactory
import com.raltetix.rtc.LayoutIds2
import com.raltetix.rtc.databinding.ActivityPreviewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rcvp.control.RemoteControlListener

/**
 * Preview screen of a support session: the camera preview the agent sees, the drawings of both
 * sides, the agent's toasts and requests. It leaves to CloseActivity when the session ends.
 */
class PreviewActivity : RCActivity(), RemoteControlListener {

    lateinit var binding: ActivityPreviewBinding

    private val viewModel: PreviewViewModel by lazy { ViewModelProviderLambda(this).invoke() }
    private val textureView: TextureView by lazy { PreviewTextureFinder(this).invoke() }
    private lateinit var dialogs: SessionDialogFactory

    fun getActivityViewModel(): PreviewViewModel = viewModel

    fun getActivityTextureView(): TextureView = textureView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds2.activityPreview)
        binding.lifecycleOwner = this
        binding.preview = viewModel.previewController
        binding.previewAction = this
        binding.finishVoiceChatButton.setOnClickListener { VoiceChatController.getInstance().disconnect() }
        dialogs = SessionDialogFactory(this, viewModel)

        CameraManager.switchType(CameraType.DEVICE_CAMERA)
        getActivityTextureView().surfaceTextureListener = PreviewSurfaceListener(viewModel)
        EventReceiverFunction(viewModel).invoke()
        viewModel.socketCallback.registerCallback()
        viewModel.registerUsb()

        disposables.add(viewModel.matrixStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PreviewTransformConsumer(this)))
        // While connected, the camera follows the screen: on when resumed, off when paused.
        disposables.add(viewModel.connectionStates
            .filter { it == ConnectionState.CONNECTED }
            .doOnNext(CameraStartConsumer)
            .doOnNext(MediaStartConsumer)
            .switchMap(DisconnectedSignalMapper(this))
            .subscribe())
        disposables.add(viewModel.connectionStates
            .filter { it == ConnectionState.DISCONNECTED }
            .doOnNext(CameraReleaseConsumer)
            .doOnNext(MediaStopConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { disconnect() })

        if (intent.getBooleanExtra(EXTRA_DEMO, false)) {
            DelayedTimeoutThread(this).start()
        }
    }

    override fun onResume() {
        super.onResume()
        AppState.state = SCREEN_PREVIEW
    }

    /**
     * The area a view covers once the matrix is applied to it.
     */
    fun getTransformedRect(view: View, matrix: Matrix): RectF {
        val rect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
        matrix.mapRect(rect)
        return rect
    }

    /**
     * Lays the drawing overlay over the part of the screen the camera picture covers.
     */
    fun setDrawingSize(width: Int, height: Int) {
        val params = binding.drawingView.layoutParams
        params.width = width
        params.height = height
        binding.drawingView.layoutParams = params
    }

    override fun notifyReady() {
        binding.drawingView.postInvalidate()
    }

    override fun showMessage(message: String) {
        runOnUiThread { NoticeToast.makeTextToast(this, message).show() }
    }

    override fun setTorch(on: Boolean) {
        CameraManager.controller?.setTorch(on)
    }

    override fun startPictureMode() {
        viewModel.changePreview(PreviewData(PreviewModeActive))
    }

    override fun takePicture() {
        CameraManager.controller?.takePicture(PictureCallback(this))
    }

    override fun handleStep(type: Int) {
        runOnUiThread {
            when (type) {
                2 -> showDialog(dialogs.createEndSessionDialog())
                3 -> showDialog(dialogs.createFeatureDialog())
                4 -> showDialog(dialogs.createFrontCameraDialog())
                5 -> showDialog(dialogs.createStopDialog())
                7 -> showDialog(dialogs.createVoiceDialog())
                9 -> showDialog(dialogs.createAutoStartDialog())
                else -> showDialog(dialogs.createMessageDialog())
            }
        }
    }

    /**
     * A recording mark while the camera streams video.
     */
    override fun toggleMute() {
        binding.recordingAniImageView.visibility =
            if (viewModel.currentPreviewMode == PreviewModeSingle) View.VISIBLE else View.INVISIBLE
    }

    override fun sendImage(bitmap: Bitmap) {
        runOnUiThread { binding.pictureImageView.setImageBitmap(bitmap) }
    }

    override fun startStreaming() {
        runOnUiThread { binding.stopPreviewImage.visibility = View.INVISIBLE }
    }

    override fun stopStreaming() {
        binding.stopPreviewImage.visibility = View.VISIBLE
        binding.recordingAniImageView.visibility = View.INVISIBLE
    }

    override fun finishPreview() {
        showDialog(dialogs.createEndSupportDialog())
    }

    /**
     * Applies the current preview mode again, which reopens the camera it needs, while the session
     * lasts: once the socket is idle the camera stays released.
     */
    override fun resumeSession() {
        if (SocketManager.getInstance().machineState != IDLE) viewModel.refreshPreview()
    }

    override fun showToast(type: Direction) {
        runOnUiThread { DirectionToast.makeDirectionToast(this, type).show() }
    }

    /**
     * An empty toast replaces the one on screen.
     */
    override fun hideToast() {
        ToastView.showWithoutView()
    }

    override fun setOverlayVisible(show: Boolean) {
        binding.drawingView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun startVideoMode() {
        viewModel.changePreview(PreviewData(PreviewModeSingle))
    }

    /**
     * Once the socket is idle the session is over: on to the close screen.
     */
    override fun disconnect() {
        runOnUiThread {
            if (!isFinishing && SocketManager.getInstance().machineState == IDLE) {
                startActivity(Intent(this, CloseActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
        }
    }

    /**
     * Back to the preview mode in force, after a voice call offer was declined.
     */
    override fun startRecording() {
        viewModel.refreshPreview()
    }

    override fun startPreview() {
        viewModel.startPreview()
    }

    override fun setCameraType(type: CameraType) {
        runOnUiThread {
            CameraManager.switchType(type)
            MediaEncoder.instance.selectCamera(type)
            textureView.surfaceTexture?.let { CameraManager.controller?.setPreviewTexture(it) }
            viewModel.refreshPreview()
        }
    }

    override fun stopPreview() {
        viewModel.stopPreview()
    }

    override fun setCameraFacing(facing: CameraFacing, send: Boolean) {
        CameraManager.controller?.setFacing(facing)
    }

    override fun setDrawingMode(on: Boolean, send: Boolean) {
        OverlayEnabledFunction(binding.drawingView).invoke(on)
    }

    override fun lockScreen() {
        runOnUiThread { binding.finishVoiceChatButton.visibility = View.INVISIBLE }
    }

    override fun unlockScreen() {
        runOnUiThread { dismissDialogIfShown() }
    }

    override fun clearScreen() {
        binding.stopPreviewImage.visibility = View.INVISIBLE
        binding.pictureImageView.setImageDrawable(null)
    }

    override fun hideLoading() {
        binding.stopPreviewImage.visibility = View.INVISIBLE
    }

    override fun clearDrawing(send: Boolean) {
        binding.drawingView.clearDrawing()
    }

    companion object {
        const val EXTRA_DEMO = "demo"

        /** This screen's number in AppState.state, which IntroActivity routes back to. */
        const val SCREEN_PREVIEW = 9
    }
}
