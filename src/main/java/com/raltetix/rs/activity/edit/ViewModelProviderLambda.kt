/*
 * Supplies the PreviewViewModel scoped to the activity, built by a PreviewViewModelFactory that
 * receives the application and the activity.
 */
package com.raltetix.rs.activity.edit

import androidx.lifecycle.ViewModelProvider
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModel
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModelFactory
import kotlin.jvm.functions.Function0

internal class ViewModelProviderLambda(
    private val activity: PreviewActivity
) : Function0<PreviewViewModel> {

    override fun invoke(): PreviewViewModel {
        // ViewModelProvider returns the instance already stored for the activity, so the factory
        // creates a new one only when none exists yet.
        return ViewModelProvider(
            activity,
            PreviewViewModelFactory(
                activity.application,
                activity
            )
        ).get(
            PreviewViewModel::class.java
        )
    }
}
