/*
 * Drives isEnableCameraFaceIcon: true for Single or Active, false for Idle, Loading, Error and
 * Multi.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData

internal class PreviewActiveObserver(private val output: MediatorLiveData<Boolean>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value = data.mode.let { it == PreviewModeSingle || it == PreviewModeActive }
    }
}
