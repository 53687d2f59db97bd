package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelController

/**
 * Each channel event hands a fixed step to the view: start 9, stop 3, pause 5, resume 2.
 */
class ChannelCommandListener(
    private val viewModel: PreviewViewModel
) : ChannelController {
    override fun start() {
        viewModel.viewAction.handleStep(9)
    }

    override fun stop() {
        viewModel.viewAction.handleStep(3)
    }

    override fun pause() {
        viewModel.viewAction.handleStep(5)
    }

    override fun resume() {
        viewModel.viewAction.handleStep(2)
    }
}
