/*
 * Watches a reconnection on its own thread, polling every 100 ms until isInitialized goes false or
 * the socket state reaches DISCONNECTING or IDLE. If viewModel.timeoutMillis passes first, it
 * releases the socket manager.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.os.SystemClock
import com.raltetix.net.rc45.ConnectionState
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import logging.Logger

class ReconnectThread(
    private val viewModel: PreviewViewModel
) : Thread() {
    override fun run() {
        val now = System.currentTimeMillis()
        var end: Long = 0
        // Polls until reconnection ends or the timeout passes; on timeout the socket is released.
        while (end <= viewModel.timeoutMillis) {
            // Sleeping before the check means the first poll comes about 100 ms in. With a
            // timeoutMillis of 1000 the loop polls about eleven times, since an elapsed time of
            // 1000 still passes the condition.
            SystemClock.sleep(100)
            end = System.currentTimeMillis() - now
            if (!viewModel.isInitialized ||
                SocketManager.getInstance().getMachineState() == ConnectionState.DISCONNECTING ||
                SocketManager.getInstance().getMachineState() == ConnectionState.IDLE) {
                Logger.debug("Preview Reconnection Success or Already Disconnect")
                return
            }
            Logger.debug("Preview Reconnection Time check........")
        }
        Logger.debug("Preview Reconnection Time out")
        SocketManager.getInstance().release()
    }
}
