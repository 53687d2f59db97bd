/*
 * Drives isVisibleRestartPictureMode, writing VISIBLE or INVISIBLE each time a PreviewData emits
 * and reading the AppState flag at that moment.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class EModeVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // Shown only during Loading, and only when rcpCamPictureModeFunction is on.
        output.value = if (AppState.rcpCamPictureModeFunction && data.mode == PreviewModeLoading) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
