/*
 * Turns the torch on when the channel opens and off when it closes, through viewModel.applyTorch,
 * keeping no state of its own.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelStateListener
import logging.Logger

class FlashListener(
    private val viewModel: PreviewViewModel
) : ChannelStateListener {
    override fun onOpen() {
        Logger.info("Viewer turn on the Flash")
        viewModel.applyTorch(true)
    }

    override fun onClose() {
        Logger.info("Viewer turn off the Flash")
        viewModel.applyTorch(false)
    }
}
