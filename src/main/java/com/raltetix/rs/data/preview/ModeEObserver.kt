/*
 * Drives isPreviewPictureMode: true exactly when the mode is Active, false for any other mode.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData

internal class ModeEObserver(private val output: MediatorLiveData<Boolean>) : (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value = data.mode == PreviewModeActive
    }
}
