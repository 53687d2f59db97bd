package com.raltetix.rc.rcvp.impl.ui.viewmodel

import camera.CameraFacing
import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelPausable
import logging.Logger

class FacingChangeListener(
    private val viewModel: PreviewViewModel
) : ChannelPausable {
    /**
     * Pause requests the back camera. Resume only hands step 4 to the view and changes no facing.
     */
    override fun pause() {
        Logger.info("Viewer request change the camera facing :: to Back")
        viewModel.viewAction.setCameraFacing(CameraFacing.BACK, true)
    }

    override fun resume() {
        Logger.info("Viewer request change the camera facing :: to Front")
        viewModel.viewAction.handleStep(4)
    }
}
