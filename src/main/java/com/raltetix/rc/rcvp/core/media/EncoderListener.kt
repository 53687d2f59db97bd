/*
 * Bridges encoder events between MediaEncoder and the media socket. It waits for the connection at
 * start and pulls frames from the encoder's current buffer. It sends the config and each encoded
 * frame on the media channel and forwards start, done and error to the ConvertListener. At finish
 * it frees every buffer.
 */
package com.raltetix.rc.rcvp.core.media

import android.graphics.Bitmap
import android.os.SystemClock
import com.raltetix.net.rc45.ConnectionState
import com.raltetix.rc.media.h264.EncoderCallback
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import logging.Logger

class EncoderListener internal constructor(private val that: MediaEncoder) : EncoderCallback {
    val socket = SocketManager.getInstance().mediaChannel

    override fun onStart() {
        // Blocks the calling thread, checking every 100 ms, until the connection leaves
        // CONNECTING and, while it is CONNECTED, until the media channel written to is connected.
        while(SocketManager.getInstance().machineState == ConnectionState.CONNECTING ||
            SocketManager.getInstance().machineState == ConnectionState.CONNECTED && socket.connectionState != ConnectionState.CONNECTED) {
            Logger.verbose("waiting for connection...")
            SystemClock.sleep(100)
        }
    }

    override fun nextBitmap(): Bitmap? {
        // Returns the front bitmap only when update reports true, otherwise null.
        return if (that.buffer!!.update()) {
            that.buffer!!.getFrontBitmap()
        } else null
    }

    override fun onConfig(stsd: ByteArray, sps: ByteArray, pps: ByteArray) {
        // Sends the fixed 640x480 size with SPS and PPS, then the stsd, and only then reports the
        // start to the listener.
        socket.sendPacket(MediaEncoder.WIDTH, MediaEncoder.HEIGHT, sps, pps)
        socket.sendStsd(stsd)
        that.callback?.onStart()
    }

    override fun onEncodedFrame(encodedData: ByteArray) {
        socket.sendPrimaryFrame(encodedData)
    }

    override fun onStopped() {
        that.callback?.onDone()
    }

    override fun onError(t: Throwable) {
        Logger.error("Encoding Error : ${t.message}")
        Logger.exception(t)
        that.callback?.onError(t)
        // An encoder error also releases the whole socket manager, not just the media channel.
        SocketManager.getInstance().release()
    }

    override fun onFinish() {
        // Clears format and empties buffers, so the next start rebuilds both.
        that.format = null
        that.buffer!!.release()
        that.buffers.forEach {
            it.value.release()
        }
        that.buffers.clear()
    }
}
