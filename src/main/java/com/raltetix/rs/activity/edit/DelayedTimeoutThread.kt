/*
 * Runs a one-shot timeout on its own thread. After waiting 5200 ms it moves to the activity's UI
 * thread, shows the timeout message, notifies the command channel and stops the socket manager.
 */
package com.raltetix.rs.activity.edit

import android.os.SystemClock
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rtc.ResourceIdsPrimary

internal class DelayedTimeoutThread(
    private val activity: PreviewActivity
) : Thread() {

    override fun run() {
        // SystemClock.sleep ignores interrupts, so interrupting this thread does not cut the wait
        // short.
        SystemClock.sleep(5200)
        activity.runOnUiThread {
            showTimeoutMessage(
                activity = activity
            )
        }
    }

    private fun showTimeoutMessage(
        activity: PreviewActivity
    ) {
        activity.showMessage(
            activity.resources.getString(ResourceIdsPrimary.timeoutMessage)
        )
        // The channel is told about the timeout before the socket manager is stopped.
        SocketManager.getInstance().commandChannel.onTimeout()
        SocketManager.getInstance().stop()
    }
}
