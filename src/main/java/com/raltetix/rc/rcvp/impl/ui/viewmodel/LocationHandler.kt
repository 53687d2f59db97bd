/*
 * Forwards each location fix as latitude and longitude on the command channel; no other Location
 * fields are sent.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.location.Location
import com.raltetix.rc.rcvp.core.net.socket.SocketManager

internal object LocationHandler : (Location) -> Unit {
    override fun invoke(location: Location) {
        SocketManager.getInstance().getCommandChannel().sendLocation(location.latitude, location.longitude)
    }
}
