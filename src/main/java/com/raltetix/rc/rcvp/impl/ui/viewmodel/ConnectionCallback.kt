/*
 * Drives the preview view model from socket connection events and registers or unregisters itself
 * with CallbackDispatcher. State changes are handed back to the dispatcher. Disconnecting restarts
 * the local preview, and idle unregisters and restores the session and screen. Reconnecting either
 * restarts preview and work or releases the socket, depending on AppState.rcpOptAutoReconnect.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import com.raltetix.net.rc45.ConnectionState
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.CallbackDispatcher
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionCallback as SocketCallback
import appstate.AppState
import logging.Logger

class ConnectionCallback(
    private val viewModel: PreviewViewModel
) : SocketCallback {
    override fun onReconnectFailed() {
    }

    /**
     * Stops listening to the socket manager; registerCallback starts again.
     */
    override fun unregisterCallback() {
        CallbackDispatcher.unregisterCallback(this)
    }

    override fun onConnecting() {
    }

    override fun onStateChanged(oldState: ConnectionState, newState: ConnectionState) {
        CallbackDispatcher.dispatchStateChange(this, oldState, newState)
    }

    override fun onConnected() {
    }

    override fun onDisconnecting() {
        viewModel.viewAction.startStreaming()
        viewModel.releaseUsbMonitor()
        viewModel.startPreview()
        Logger.info("Preview onDisconnecting")
    }

    override fun onIdle() {
        Logger.info("Preview onDisconnected")
        // Unregisters before the view actions, ending further dispatch to this instance.
        CallbackDispatcher.unregisterCallback(this)
        viewModel.viewAction.disconnect()
        viewModel.viewAction.resumeSession()
        viewModel.viewAction.unlockScreen()
    }

    override fun onReconnecting() {
        if (AppState.rcpOptAutoReconnect) {
            viewModel.startPreview()
            viewModel.viewAction.hideToast()
            // isInitialized is set before startWorker; ReconnectThread treats false as the end of
            // reconnection.
            viewModel.isInitialized = true
            viewModel.startWorker()
        } else {
            SocketManager.getInstance().release()
        }
    }

    override fun registerCallback() {
        CallbackDispatcher.registerCallback(this)
    }

    override fun onReconnectSucceeded() {
        // Clearing isInitialized lets a polling ReconnectThread return on its next check without
        // releasing the socket.
        viewModel.isInitialized = false
        viewModel.stopPreview()
        viewModel.viewAction.disconnect()
    }
}
