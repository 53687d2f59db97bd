/*
 * Sends agreement results to the view: agreeing hands step 7 to viewAction.handleStep, and
 * cancelling calls startRecording.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.voice.AgreementListener

class VoiceCallback(
    private val viewModel: PreviewViewModel
) : AgreementListener {
    override fun onAgreed() {
        viewModel.viewAction.handleStep(7)
    }

    override fun onCancel() {
        viewModel.viewAction.startRecording()
    }
}
