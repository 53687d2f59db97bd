/*
 * Switches the preview layout as the channel runnable starts or stops: onStart selects
 * PreviewModeSingle and onStop selects PreviewModeMulti, both with PreviewAction.OTHER.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.rc.rcvp.core.net.socket.channel.ChannelRunnable
import com.raltetix.rs.data.preview.PreviewAction
import com.raltetix.rs.data.preview.PreviewData
import com.raltetix.rs.data.preview.PreviewModeMulti
import com.raltetix.rs.data.preview.PreviewModeSingle
import logging.Logger

class PreviewListener(
    private val viewModel: PreviewViewModel
) : ChannelRunnable {
    override fun onStart() {
        Logger.info("Viewer start Preview")
        viewModel.changePreview(PreviewData(PreviewModeSingle, PreviewAction.OTHER))
    }

    override fun onStop() {
        Logger.info("Viewer stop Preview")
        // Stop returns to PreviewModeMulti, whereas CaptureModeListener.stop uses
        // PreviewModeActive.
        viewModel.changePreview(PreviewData(PreviewModeMulti, PreviewAction.OTHER))
    }
}
