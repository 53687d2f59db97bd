package com.raltetix.rc.rcvp.impl.task

import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import com.raltetix.rc.rcvp.core.net.socket.callback.stateEvent
import com.raltetix.rc.rcvp.core.util.ResultListener
import com.raltetix.rc.rcvp.core.util.SimpleCallback
import com.raltetix.rs.net.web.SupportGateway
import kotlin.concurrent.thread
import appstate.AppState

/**
 * Calls the support gateway on a background thread. It then sets the relay flags and publishes
 * CONNECTING before CONNECTED.
 */
class RelayConnectTask(private val accessCode: String, private val ui: TaskHost)
    : ResultListener {

    override fun register(synchronizer: SimpleCallback?) {
        val gateway: SupportGateway = SupportGateway.getInstance()
        val socket: SocketManager = SocketManager.getInstance()
        thread {
            try {
                // Any throwable here is swallowed, so the flags and state events below follow
                // whether or not this call succeeds.
                gateway.connectGateway(ui.getActivity(), SupportGateway.TYPE_CONNECTION, accessCode)
            } catch (ignored: Throwable) {
            }
            AppState.relayStarted = true
            AppState.relayMode = true
            try {
                socket.onConnecting()
                stateEvent.onNext(ConnectionState.CONNECTING)
            } catch (ignored: Throwable) {
            }
            try {
                socket.onConnected()
                stateEvent.onNext(ConnectionState.CONNECTED)
            } catch (ignored: Throwable) {
            }
            // Runs last on the background thread, after both state events.
            ui.onDismissed()
        }
    }
}
