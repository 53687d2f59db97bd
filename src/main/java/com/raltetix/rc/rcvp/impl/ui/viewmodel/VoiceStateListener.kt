/*
 * Starting the voice connection starts the view's preview, and stopping it locks the screen; no
 * state is kept here.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.voice.ConnectionStateListener

class VoiceStateListener(
    private val viewModel: PreviewViewModel
) : ConnectionStateListener {
    override fun onStart() {
        viewModel.viewAction.startPreview()
    }

    override fun onStop() {
        viewModel.viewAction.lockScreen()
    }
}
