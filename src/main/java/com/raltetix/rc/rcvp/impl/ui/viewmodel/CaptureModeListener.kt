/*
 * Maps a channel lifecycle onto the preview layout: start switches the view model to
 * PreviewModeSingle and stop switches it to PreviewModeActive, both with PreviewAction.OTHER.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelLifecycle
import com.raltetix.rs.data.preview.PreviewAction
import com.raltetix.rs.data.preview.PreviewData
import com.raltetix.rs.data.preview.PreviewModeActive
import com.raltetix.rs.data.preview.PreviewModeSingle
import logging.Logger

class CaptureModeListener(
    private val viewModel: PreviewViewModel
) : ChannelLifecycle {
    override fun start() {
        Logger.info("Viewer start Video Mode")
        viewModel.changePreview(PreviewData(PreviewModeSingle, PreviewAction.OTHER))
    }

    /**
     * Stop goes to PreviewModeActive, not to PreviewModeMulti as PreviewListener.onStop does.
     */
    override fun stop() {
        Logger.info("Viewer start Picture Mode")
        viewModel.changePreview(PreviewData(PreviewModeActive, PreviewAction.OTHER))
    }
}
