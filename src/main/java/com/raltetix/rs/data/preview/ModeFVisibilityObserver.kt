/*
 * Drives isVisibleVideoStartIcon: VISIBLE only in Single and INVISIBLE otherwise, with no flag or
 * camera check.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData

internal class ModeFVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value =
                if (data.mode == PreviewModeSingle) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
