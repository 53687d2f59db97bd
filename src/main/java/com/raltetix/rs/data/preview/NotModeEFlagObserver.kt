package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class NotModeEFlagObserver(private val output: MediatorLiveData<Boolean>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // With rcpDrawFunction off this is always false, whatever the mode.
        output.value = when (AppState.rcpDrawFunction) {
            true -> data.mode != PreviewModeActive
            else -> false
        }
    }
}
