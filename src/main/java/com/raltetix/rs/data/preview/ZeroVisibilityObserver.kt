/*
 * Drives isVisiblePictureMode: VISIBLE in Single or Multi while rcpCamPictureModeFunction is on,
 * otherwise INVISIBLE, so Active hides it because Active is not previewable.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class ZeroVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value =
                if (AppState.rcpCamPictureModeFunction && data.mode.isPreviewable()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
