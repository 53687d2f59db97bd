package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class HiddenVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // The mode is ignored; only rcpDrawFunction decides, as read at each emission.
        output.value = when (AppState.rcpDrawFunction) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
}
