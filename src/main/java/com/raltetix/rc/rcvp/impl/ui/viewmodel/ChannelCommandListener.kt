package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelController

/**
 * Each channel event sets a fixed quality level: start 9, stop 3, pause 5, resume 2.
 */
class ChannelCommandListener(
    private val viewModel: PreviewViewModel
) : ChannelController {
    override fun start() {
        viewModel.viewAction.setQuality(9)
    }

    override fun stop() {
        viewModel.viewAction.setQuality(3)
    }

    override fun pause() {
        viewModel.viewAction.setQuality(5)
    }

    override fun resume() {
        viewModel.viewAction.setQuality(2)
    }
}
