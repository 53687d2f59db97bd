package com.raltetix.rs.data.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Every property here is derived from the same data source and is recomputed only when data emits
 * a new PreviewData.
 */
class PreviewViewModel(data: MutableLiveData<PreviewData>) {
    val modeGVisibility: LiveData<Int>
    val modeFVisibility: LiveData<Int>
    val modeEFlag: LiveData<Boolean>
    val loadingVisibility: LiveData<Int>
    val pendingFlag: MutableLiveData<Boolean>
    val cameraPreviewFlag: LiveData<Boolean>
    val previewActive: LiveData<Boolean>
    val modeVisibility: LiveData<Int>
    val frontVisibility: LiveData<Int>
    val zeroVisibility: LiveData<Int>
    val eModeVisibility: LiveData<Int>
    val cModeVisibility: LiveData<Int>
    val hiddenVisibility: LiveData<Int>
    val extraVisibility: LiveData<Int>
    val notModeE: LiveData<Boolean>
    val notModeEFlag: LiveData<Boolean>

    /**
     * AppState flags are read only when data emits, so a later AppState change shows up only after
     * the next emission.
     */
    init {
        // MediatorLiveData observes its source only while it has active observers itself, and each
        // derived value stays null until data holds a value.
        modeGVisibility = MediatorLiveData<Int>().apply {
            ModeGVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        modeFVisibility = MediatorLiveData<Int>().apply {
            ModeFVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        modeEFlag = MediatorLiveData<Boolean>().apply {
            ModeEObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        loadingVisibility = MediatorLiveData<Int>().apply {
            LoadingVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        // This is not tied to data, so it holds no value until something sets it.
        pendingFlag = MutableLiveData<Boolean>()
        cameraPreviewFlag = MediatorLiveData<Boolean>().apply {
            CameraPreviewFlagObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        previewActive = MediatorLiveData<Boolean>().apply {
            PreviewActiveObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        modeVisibility = MediatorLiveData<Int>().apply {
            ModeVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        frontVisibility = MediatorLiveData<Int>().apply {
            FrontVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        zeroVisibility = MediatorLiveData<Int>().apply {
            ZeroVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        eModeVisibility = MediatorLiveData<Int>().apply {
            EModeZeroVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        cModeVisibility = MediatorLiveData<Int>().apply {
            EModeVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        hiddenVisibility = MediatorLiveData<Int>().apply {
            HiddenVisibilityCopyObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        extraVisibility = MediatorLiveData<Int>().apply {
            HiddenVisibilityObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        notModeE = MediatorLiveData<Boolean>().apply {
            NotModeEObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
        notModeEFlag = MediatorLiveData<Boolean>().apply {
            NotModeEFlagObserver(this)
                .let { addSource(data, ObserverFunctionAdapter(it)) }
        }
    }
}
