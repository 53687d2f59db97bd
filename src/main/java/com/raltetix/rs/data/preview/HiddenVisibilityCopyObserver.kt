package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class HiddenVisibilityCopyObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // The mode is ignored; the result tracks rcpDrawFunction at the time data emits.
        output.value = when (AppState.rcpDrawFunction) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }
}
