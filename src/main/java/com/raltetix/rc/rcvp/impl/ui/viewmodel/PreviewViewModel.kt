/*
 * Holds the current preview mode as LiveData and reacts to each posted value by resetting drawing,
 * switching the encoder and canvas lock, updating the view and, for USER actions, telling the
 * socket peer the new mode. Mode changes enter through changePreview, which drops repeated
 * non-system data and saves the replaced value in currentPreview; the observer registered in init
 * then reads that field as the previous mode. startPreview and stopPreview save and restore a
 * pending preview around a temporary multi mode. subscribeEvents wires camera, command-channel,
 * event-channel and voice callbacks to this instance, and onCleared detaches the observer, socket
 * callback, camera listeners and USB monitor.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import appstate.AppState
import camera.CameraFacing
import camera.FlashMode
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.drawing.DrawingController
import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionCallback as SocketCallback
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import com.raltetix.rc.rcvp.core.net.voice.VoiceChatController
import com.raltetix.rc.rcvp.core.util.CameraUtils
import com.raltetix.rc.rcvp.core.util.DelayedFetch
import com.raltetix.rc.rcvp.core.util.CameraException
import com.raltetix.rc.rcvp.core.util.buildTransform
import com.raltetix.rc.rcvp.impl.ui.toast.Direction
import com.raltetix.rs.data.preview.PreviewAction
import com.raltetix.rs.data.preview.PreviewData
import com.raltetix.rs.data.preview.PreviewModeActive
import com.raltetix.rs.data.preview.PreviewModeError
import com.raltetix.rs.data.preview.PreviewModeLoading
import com.raltetix.rs.data.preview.PreviewModeMulti
import com.raltetix.rs.data.preview.PreviewModeSingle
import com.raltetix.rs.data.preview.PreviewState
import com.raltetix.rtc.ResourceIdsPrimary
import com.raltetix.uvc.usb.USBMonitor
import rcvp.control.RemoteControlListener
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import listener.FlashListener as CameraFlashListener
import logging.Logger

/**
 * Preview view model.
 * holds preview related data [PreviewData]
 * relays preview actions between the view, the socket and the camera
 */
class PreviewViewModel(
    application: Application,
    val viewAction: RemoteControlListener,
    val connectionStates: Observable<ConnectionState>
) : AndroidViewModel(application) {

    // pending preview
    var pendingPreview: PreviewData? = null

    /**
     * 이전 preview, changePreview() 의 기본값
     */
    var currentPreview: PreviewData = PreviewData(PreviewModeError, PreviewAction.SYSTEM)

    // live data
    val previewLiveData = MutableLiveData(PreviewData(PreviewModeError, PreviewAction.SYSTEM))
    /**
     * Wraps the same live data; onTorchChanged posts the flash state through its isFlashOn.
     */
    val previewController = PreviewState(previewLiveData)

    @Volatile
    var isBusy = false

    var isStreaming = false

    // when set, resumeSession() also unlocks the screen
    var cameraBusy = false

    /**
     * Set by applyTorch so the next onTorchChanged call updates the local state but skips
     * sendTorch; it is cleared after that one use.
     */
    private var skipTorchSync = false

    // monitors USB camera connections
    var usbMonitor: USBMonitor? = null

    // view size, used as the drawing source size in loading mode
    var viewSize: Point = Point()

    // view size updates feeding matrixStream
    private val viewSizeSubject = BehaviorSubject.create<Point>()

    // provides the device location
    val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    /**
     * Permission is not checked here and the lint warning is suppressed, so callers must already
     * hold location permission; failures go to onLocationFailure.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // request the location from the location client
        locationClient.lastLocation
            .addOnSuccessListener(LocationHandler::invoke)
            .addOnFailureListener { onLocationFailure(it) }
    }

    var isInitialized = true

    val timeoutMillis = 20_000L

    /**
     * Built by DelayedFetch with 100 ms and shared, so matrixStream's subscription reuses one
     * upstream; getCameraSize dereferences CameraManager.controller with !!, so a controller must
     * exist when the fetch runs.
     */
    private val cameraSizeStream = DelayedFetch.delayedFetch(
        100L,
        TimeUnit.MILLISECONDS,
    ) { getCameraSize() }.share()

    /**
     * Same pattern as cameraSizeStream, supplying the facing that decides the rotation used for
     * the matrix.
     */
    private val cameraFacingStream = DelayedFetch.delayedFetch(
        100L,
        TimeUnit.MILLISECONDS,
    ) { getCameraFacing() }.share()

    // transform from the camera preview to the view
    val matrixStream: Observable<Matrix> = Observable.combineLatest(
        cameraSizeStream,
        viewSizeSubject,
        cameraFacingStream, MatrixProvider(this)
    )

    // preview data change event
    private var previewObserver = Observer<PreviewData> { onPreviewChanged(this, it) }

    /**
     * Property initializers and init run in source order, so previewObserver must stay declared
     * above this block or it would still be null here.
     */
    init {
        // Observed without a lifecycle owner, so onCleared must remove it. The live data already
        // holds error-mode data, so the observer is called with it on attach, which only clears
        // the drawing.
        previewLiveData.observeForever(previewObserver)
    }

    // USB device events
    private val usbCallback = UsbConnectListener(this)

    // socket connection callback
    val socketCallback: SocketCallback = ConnectionCallback(this)

    // camera events; the camera controller outlives this view model, so onCleared removes them
    private val facingListener = CameraFacingListener(this)
    private val torchListener = CameraFlashListener { mode -> onTorchChanged(this, mode) }

    val appContext: Context get() = getApplication<Application>().applicationContext

    /**
     * The disconnect command is sent before stop(), while the socket manager is still running;
     * cameraBusy decides whether the screen is unlocked too.
     */
    fun resumeSession() {
        SocketManager.getInstance().commandChannel.sendDisconnect()
        SocketManager.getInstance().stop()
        if (cameraBusy)
            viewAction.unlockScreen()
    }

    // leaves error mode, or re-applies the current mode as a system action
    fun switchPreviewMode() {
        val mode = previewLiveData.value?.mode
        // Leaving error mode shows a message matching AppState.useActiveMode and sends
        // sendErrorMode to the peer before the mode change below.
        if (mode == PreviewModeError) {
            viewAction.showMessage(
                appContext.resources
                    .getText(
                        (if (AppState.useActiveMode)
                            ResourceIdsPrimary.activeModeMessage
                        else
                            ResourceIdsPrimary.singleModeMessage
                                ))
                    .toString()
            )
            SocketManager.getInstance().commandChannel.sendErrorMode()
        }

        // Example: from PreviewModeError with useActiveMode false, next is
        // PreviewData(PreviewModeSingle) with the constructor's default action; from
        // PreviewModeMulti it is multi again tagged SYSTEM, which changePreview never drops as a
        // duplicate and which leaves currentPreview unchanged. Loading or any other mode gives
        // null, so nothing changes.
        val next = previewLiveData.value?.let { it ->
            when (it.mode) {
                PreviewModeError -> {
                    if (AppState.useActiveMode)
                        PreviewData(PreviewModeActive)
                    else PreviewData(PreviewModeSingle)
                }

                PreviewModeSingle -> PreviewData(PreviewModeSingle, PreviewAction.SYSTEM)
                PreviewModeMulti -> PreviewData(PreviewModeMulti, PreviewAction.SYSTEM)
                PreviewModeActive -> PreviewData(PreviewModeActive, PreviewAction.SYSTEM)
                else -> null
            }
        }

        if (next != null) {
            changePreview(next)
        }

    }

    /**
     * Only the first call saves the shown preview; later calls do nothing until stopPreview clears
     * pendingPreview. Single mode is then switched to multi as SYSTEM, so no multi-mode command
     * goes to the peer.
     */
    fun startPreview() {
        if (pendingPreview == null) {
            pendingPreview = previewLiveData.previewData
            if (currentPreviewMode == PreviewModeSingle) {
                changePreview(PreviewData(PreviewModeMulti, PreviewAction.SYSTEM))
            }
        }
    }

    fun registerUsb() {
        usbMonitor = USBMonitor(appContext, usbCallback)
        usbMonitor?.register()
    }

    fun stopPreview(): Boolean {
        // False means startPreview saved nothing to return to.
        if (pendingPreview == null) return false   // pending 없음 → 복귀할 상태 없음
        // Fully qualified because ConnectionState is imported from the socket callback package.
        // The saved preview is only re-applied while CONNECTED, tagged SYSTEM so it bypasses the
        // duplicate check; pendingPreview is cleared either way.
        if (SocketManager.getInstance().machineState == com.raltetix.net.rc45.ConnectionState.CONNECTED) {
            pendingPreview!!.action = PreviewAction.SYSTEM
            changePreview(pendingPreview)
        }
        pendingPreview = null
        return true                      // 복귀 성공
    }

    /**
     * subscribes to camera, socket and voice events
     */
    fun subscribeEvents() {
        // Each listener object receives this view model, so callbacks act on this instance; only
        // the two camera listeners are removed in onCleared.
        DeviceCameraController.getInstance().listeners.addOpenListener(facingListener)
        DeviceCameraController.getInstance().listeners.addFlashListener(torchListener)

        SocketManager.getInstance().commandChannel.setCommandListener(ChannelCommandListener(this))
        SocketManager.getInstance().commandChannel.setFacingListener(FacingChangeListener(this))
        SocketManager.getInstance().commandChannel.setCaptureModeListener(CaptureModeListener(this))
        SocketManager.getInstance().commandChannel.setPreviewListener(PreviewListener(this))
        SocketManager.getInstance().commandChannel.setFlashListener(FlashListener(this))
        SocketManager.getInstance().commandChannel.setAutoFocusListener { autoFocusCamera() }
        // A toast is shown only when show is true, and then direction must be non-null because
        // showToast applies !!.
        SocketManager.getInstance().commandChannel.setToastListener { direction, show ->
            showToast(this, direction, show)
        }
        SocketManager.getInstance().commandChannel
            .setMessageListener { message -> showMessage(this, message) }

        // eventChannel 기반 세션 종료 리스너.
        SocketManager.getInstance().eventChannel.setDisconnectListener {
            // A session ended on the event channel is handed to the view's resumeSession, not this
            // model's.
            onDisconnected(this)
        }

        VoiceChatController.getInstance().registerAgreementListener(VoiceCallback(this))
        VoiceChatController.getInstance().registerStateListener(VoiceStateListener(this))
    }

    fun startWorker() {
        // Starts a new ReconnectThread on every call.
        ReconnectThread(this).start()
    }

    fun releaseUsbMonitor() {
        // Returns early when no monitor exists, so a second call does nothing; the monitor is
        // nulled at the end so registerUsb can create a new one.
        if (usbMonitor == null) return
        if (usbMonitor?.isRegistered == true) {
            usbMonitor?.unregister()
        }
        usbMonitor?.destroy()
        usbMonitor = null
    }

    fun applyTorch(on: Boolean) {
        // Set before the view changes the torch so the resulting camera flash event is not sent
        // back through sendTorch.
        skipTorchSync = true
        viewAction.setTorch(on)
    }

    fun refreshPreview() {
        previewLiveData.apply {
            // Re-posts a copy of the current value, bypassing changePreview, so the observer
            // re-applies the current mode without a duplicate check or currentPreview update.
            postValue(value?.copy())
        }
    }

    /**
     * matrixStream emits only after camera size, view size and facing have each produced a value,
     * then again on every new size.
     */
    fun onViewSizeChanged(width: Int, height: Int) =
        viewSizeSubject.onNext(Point(width, height))

    /**
     * The default is read at call time, so changePreview() re-applies the preview saved by the
     * last non-system change.
     */
    fun changePreview(data: PreviewData? = currentPreview) {
        // posts the new preview data to the live data
        if (data == null) return

        // 이전 데이터와 동일하면 넘어감!
        if (!data.isAction(PreviewAction.SYSTEM) &&
            data.equals(previewLiveData.value)
        ) {
            // Duplicates are dropped only for non-SYSTEM data, using PreviewData.equals; SYSTEM
            // data is always posted.
            Logger.d("equals data, Current Preview Data is ${previewLiveData.value}")
            return
        }

        Logger.i("change mode : $data ")

        if (!data.isAction(PreviewAction.SYSTEM)) {
            // The replaced value becomes the previous mode onPreviewChanged compares against; the
            // !! expects the live data never to hold null.
            currentPreview = previewLiveData.value!!
        }

        // postValue delivers later on the main thread, so value still holds the old data right
        // after this call, and several posts before delivery keep only the last.
        previewLiveData.postValue(data)
    }

    @Throws(CameraException::class)
    private fun buildMatrix(src: Point, dst: Point, facing: CameraFacing): Matrix {
        // Sizes become floats and the rotation comes from CameraUtils for the given facing;
        // CameraException from either propagates to computeMatrix's caller.
        val srcF = PointF(src.x.toFloat(), src.y.toFloat())
        val dstF = PointF(dst.x.toFloat(), dst.y.toFloat())
        val rotation = CameraUtils.getRotation(appContext, facing)
        return buildTransform(
            src = dstF,
            dst = dstF,
            aspect = srcF,
            degrees = rotation
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cameras are released first, then the observer, socket callback and camera listeners are
        // detached, then USB. The channel and voice listeners are replaced by the next screen's
        // subscribeEvents.
        CameraManager.releaseAll()

        // Without this the forever-observer keeps calling into the cleared model on later posts.
        previewLiveData.removeObserver(previewObserver)
        socketCallback.unregisterCallback()
        DeviceCameraController.getInstance().listeners.removeOpenListener(facingListener)
        DeviceCameraController.getInstance().listeners.removeFlashListener(torchListener)

        // usb
        releaseUsbMonitor()
    }

    companion object {

        @Throws(CameraException::class)
        fun computeMatrix(viewModel: PreviewViewModel, src: Point, dst: Point, facing: CameraFacing) = viewModel.buildMatrix(src, dst, facing)

        /**
         * Both getters assert a controller with !!, so a fetch with no controller throws inside
         * its stream.
         */
        private fun getCameraSize(): Point = CameraManager.controller!!.getPreviewSize()

        private fun getCameraFacing(): CameraFacing = CameraManager.controller!!.getFacing()

        /**
         * Newly 값에 반응하는 Preview 뷰모델 리스너
         */
        private fun onPreviewChanged(viewModel: PreviewViewModel, previewData: PreviewData) {
            // Every posted value first clears drawings and resets the transform, whatever the
            // mode.
            DrawingController.getInstance().clear()
            DrawingController.getInstance().transform.reset()
            when (previewData.mode) {
                PreviewModeSingle -> {
                    // currentPreview is the value saved before this post, so leaving active mode
                    // clears the peer's preview; after a SYSTEM change it is the older saved
                    // value.
                    if (viewModel.currentPreview.mode == PreviewModeActive)
                        SocketManager.getInstance().commandChannel.clearPreview()

                    // Only USER changes send the mode command; other actions change local state
                    // only.
                    if (previewData.action == PreviewAction.USER)
                        SocketManager.getInstance().commandChannel.sendSingleMode()

                    viewModel.viewAction.setOverlayVisible(true)
                    viewModel.viewAction.toggleMute()

                    viewModel.viewAction.clearScreen()

                    CameraManager.controller?.unlockCanvas()
                    // Single resumes the encoder with the canvas unlocked; multi pauses it and
                    // locks the canvas; active pauses it and unlocks the canvas.
                    MediaEncoder.instance.resume()
                }

                PreviewModeMulti -> {
                    if (viewModel.currentPreview.mode == PreviewModeActive)
                        SocketManager.getInstance().commandChannel.clearPreview()

                    if (previewData.action == PreviewAction.USER)
                        SocketManager.getInstance().commandChannel.sendMultiMode()

                    viewModel.viewAction.hideLoading()
                    viewModel.viewAction.notifyReady()
                    viewModel.viewAction.stopStreaming()

                    MediaEncoder.instance.pause()
                    CameraManager.controller?.lockCanvas()

                }

                PreviewModeActive -> {
                    viewModel.viewAction.toggleMute()
                    viewModel.viewAction.clearScreen()
                    viewModel.viewAction.hideLoading()

                    if (previewData.action == PreviewAction.USER)
                        SocketManager.getInstance().commandChannel.sendActiveMode()

                    MediaEncoder.instance.pause()
                    CameraManager.controller?.unlockCanvas()
                }

                PreviewModeLoading -> {
                    // Uses the last recorded view size, which is 0 by 0 until viewSize is
                    // assigned.
                    DrawingController.getInstance().transform.setSourceSize(
                        viewModel.viewSize.x,
                        viewModel.viewSize.y
                    )
                    viewModel.viewAction.notifyReady()
                }

                else -> Unit
            }
        }

        private fun onLocationFailure(ignored: Exception) {

        }

        /**
         * Camera LightMode 의 Event
         */
        private fun onTorchChanged(viewModel: PreviewViewModel, mode: FlashMode?) {
            // Example: FlashMode.TORCH or ON gives true; any other mode, including null, gives
            // false.
            val on = mode == FlashMode.TORCH || mode == FlashMode.ON

            // Posted before the skip check, so the local flash state updates even for changes
            // started by applyTorch.
            viewModel.previewController.isFlashOn.postValue(on)

            if (viewModel.skipTorchSync) {
                viewModel.skipTorchSync = false
                return
            }
            SocketManager.getInstance().commandChannel.sendTorch(on)
        }

        /**
         * viewer 요청으로 자동 초점을 시작한다.
         */
        private fun autoFocusCamera() {
            Logger.v("Viewer start auto focus")
            CameraManager.controller?.focus()
        }

        /**
         * 요청이 있으면 toast 를 보여준다.
         */
        private fun showToast(
            viewModel: PreviewViewModel,
            direction: Direction?,
            showMessage: Boolean
        ) {
            // Does nothing when showMessage is false; otherwise a null direction throws.
            if (showMessage) viewModel.viewAction.showToast(direction!!)
        }

        /**
         * A null message throws at !!.
         */
        private fun showMessage(viewModel: PreviewViewModel, message: String?) =
            viewModel.viewAction.showMessage(message!!)


        // 소켓 끊어졌을 경우
        private fun onDisconnected(viewModel: PreviewViewModel) {
            // resume 으로 변경
            viewModel.viewAction.resumeSession()
        }
    }
}
