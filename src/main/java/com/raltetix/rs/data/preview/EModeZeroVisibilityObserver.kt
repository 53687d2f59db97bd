/*
 * Drives isVisibleVideoMode: VISIBLE only in Active while rcpCamPictureModeFunction is on, else
 * INVISIBLE; the flag is read per emission.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class EModeZeroVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value = if (AppState.rcpCamPictureModeFunction && data.mode == PreviewModeActive) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
