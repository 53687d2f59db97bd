/*
 * Builds a PreviewViewModel for any requested class, passing the listener as the view action and
 * the application's socket event stream; the application must be an RCApplication or the cast
 * throws.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.raltetix.rc.rcvp.core.ui.application.RCApplication
import rcvp.control.RemoteControlListener

class PreviewViewModelFactory(
    val application: Application,
    private val repository: RemoteControlListener,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create (modelClass: Class<T>): T {
        return PreviewViewModel(application, repository, (application as RCApplication).socketEvent) as T
    }
}
