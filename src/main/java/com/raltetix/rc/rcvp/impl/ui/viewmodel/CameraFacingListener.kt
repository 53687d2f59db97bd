/*
 * Reacts to a camera facing change by setting viewModel.isStreaming, sending it on the command
 * channel, and then removing itself from DeviceCameraController's open listeners. As a result it
 * acts once, unless streaming is always enabled.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.util.CameraUtils
import listener.CameraOpenListener

class CameraFacingListener(
    private val viewModel: PreviewViewModel
) : CameraOpenListener {
    override fun onStart() {
    }

    override fun onFacingChanged(facing: CameraFacing) {
        // This branch never removes the listener, so every later facing change sends true again.
        if (CameraUtils.isStreamingAlwaysEnabled()) {
            viewModel.isStreaming = true
            SocketManager.getInstance().getCommandChannel().sendStreamingState(viewModel.isStreaming)
        } else if (facing == CameraFacing.BACK) {
            viewModel.isStreaming = DeviceCameraController.getInstance().isFlashSupported()
            SocketManager.getInstance().getCommandChannel().sendStreamingState(viewModel.isStreaming)
            DeviceCameraController.getInstance().listeners.removeOpenListener(this)
        } else {
            DeviceCameraController.getInstance().listeners.removeOpenListener(this)
        }
    }
}
