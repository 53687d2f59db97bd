/*
 * Drives isEnableDrawIcon: true in every mode except Active, but only while rcpDrawFunction is on;
 * otherwise it is false.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData
import appstate.AppState

internal class NotModeEObserver(private val output: MediatorLiveData<Boolean>) : (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value = when (AppState.rcpDrawFunction) {
            true -> data.mode != PreviewModeActive
            else -> false
        }
    }
}
