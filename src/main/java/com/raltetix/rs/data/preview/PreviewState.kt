/*
 * Turns one shared MutableLiveData<PreviewData> into UI state. Each derived LiveData is a
 * MediatorLiveData whose single observer is attached to data through ObserverFunctionAdapter, so
 * each emission recomputes all of them. The observers read AppState flags and the CameraManager
 * controller only when data emits, so changes to those alone show only after the next PreviewData
 * is posted. A MediatorLiveData follows its sources only while it has active observers, so a
 * derived value stays null until something observes it.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class PreviewState(data: MutableLiveData<PreviewData>) {
    val isVisibleVideoStopIcon: LiveData<Int>
    val isVisibleVideoStartIcon: LiveData<Int>
    val isPreviewPictureMode: LiveData<Boolean>
    val isVisibleImageView: LiveData<Int>
    /**
     * Not attached to data, so it keeps whatever value was last written, whatever the mode.
     */
    val isFlashOn: MutableLiveData<Boolean>
    val isEnableFlashIcon: LiveData<Boolean>
    val isEnableCameraFaceIcon: LiveData<Boolean>
    val isVisibleFlashIcon: LiveData<Int>
    val isVisibleFrontCameraIcon: LiveData<Int>
    val isVisiblePictureMode: LiveData<Int>
    val isVisibleVideoMode: LiveData<Int>
    val isVisibleRestartPictureMode: LiveData<Int>
    val isVisibleDrawIcon: LiveData<Int>
    val isVisibleClearIcon: LiveData<Int>
    val isEnableDrawIcon: LiveData<Boolean>
    val isEnableClearIcon: LiveData<Boolean>

    init {
        // Example: posting PreviewData(PreviewModeMulti) makes this VISIBLE and
        // isVisibleVideoStartIcon INVISIBLE; Single swaps them, and any other mode hides both.
        isVisibleVideoStopIcon = MediatorLiveData<Int>().apply {
            ModeGVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleVideoStartIcon = MediatorLiveData<Int>().apply {
            ModeFVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isPreviewPictureMode = MediatorLiveData<Boolean>().apply {
            ModeEObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleImageView = MediatorLiveData<Int>().apply {
            LoadingVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isFlashOn = MutableLiveData<Boolean>()
        // Computed apart from isVisibleFlashIcon: enabling needs Single or Active on a rear
        // camera, while visibility needs rcpCamFlashFunction and a DeviceCameraController in
        // Single, Multi or Active.
        isEnableFlashIcon = MediatorLiveData<Boolean>().apply {
            CameraPreviewFlagObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isEnableCameraFaceIcon = MediatorLiveData<Boolean>().apply {
            PreviewActiveObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleFlashIcon = MediatorLiveData<Int>().apply {
            ModeVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleFrontCameraIcon = MediatorLiveData<Int>().apply {
            FrontVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        // These three are gated by rcpCamPictureModeFunction and split the modes into Single or
        // Multi, Active, and Loading, so at most one of them is VISIBLE at a time.
        isVisiblePictureMode = MediatorLiveData<Int>().apply {
            ZeroVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleVideoMode = MediatorLiveData<Int>().apply {
            EModeZeroVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleRestartPictureMode = MediatorLiveData<Int>().apply {
            EModeVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        // isVisibleDrawIcon and isVisibleClearIcon follow the same rule: VISIBLE exactly when
        // rcpDrawFunction is on.
        isVisibleDrawIcon = MediatorLiveData<Int>().apply {
            HiddenVisibilityCopyObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isVisibleClearIcon = MediatorLiveData<Int>().apply {
            HiddenVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isEnableDrawIcon = MediatorLiveData<Boolean>().apply {
            NotModeEObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        isEnableClearIcon = MediatorLiveData<Boolean>().apply {
            NotModeEFlagObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
    }
}
