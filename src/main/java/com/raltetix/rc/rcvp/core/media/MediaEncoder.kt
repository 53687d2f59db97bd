/*
 * Runs one H.264 encode session at 640x480, fed by whichever frame buffer is selected. start
 * creates a device buffer and a USB buffer, selects the device one and launches a JNI encoder
 * whose EncoderListener streams the output. resume and pause start or back up the current buffer.
 * selectBuffer swaps buffers and carries the recording state across. stop ends the encoder, and
 * setBitrate reconfigures a running encoder and reports the new level on the command channel.
 */
package com.raltetix.rc.rcvp.core.media

import android.graphics.Bitmap
import androidx.annotation.IntRange
import com.raltetix.rc.media.h264.EncoderConfig
import com.raltetix.rc.media.h264.EncoderConfigBuilder
import com.raltetix.rc.media.h264.EncoderSelector
import com.raltetix.rc.rcvp.core.camera.CameraType
import com.raltetix.rc.rcvp.core.media.buffer.CameraFrameBuffer
import com.raltetix.rc.rcvp.core.media.buffer.FrameBuffer
import com.raltetix.rc.rcvp.core.media.buffer.ImageBuffer
import com.raltetix.rc.rcvp.core.media.buffer.UvcFrameBuffer
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.util.AppContext
import java.util.HashMap
import logging.Logger

class MediaEncoder internal constructor() {

    /**
     * Keyed by TYPE_DEVICE and TYPE_USB; filled by start and emptied by EncoderListener.onFinish.
     */
    internal val buffers = HashMap<Int, ImageBuffer>()
    internal var buffer: FrameBuffer? = null

    internal var format: EncoderConfig? = null
    private var encoder: EncoderSelector? = null
    private var recording = false
    internal var callback: ConvertListener? = null

    /**
     * Stopped means no encoder object, which guards start, stop and setBitrate.
     */
    private val isStopped: Boolean
        get() = encoder == null

    val bitmap: Bitmap?
        @Synchronized get() = buffer?.getBackBitmap()

    fun setCallback(callback: ConvertListener) {
        this.callback = callback
    }

    @Synchronized
    fun start() {
        if (!isStopped) {
            Logger.warn("Encoder is already started")
            return
        }

        // create default buffers
        buffers[TYPE_DEVICE] = CameraFrameBuffer(WIDTH, HEIGHT)
        buffers[TYPE_USB] = UvcFrameBuffer(WIDTH, HEIGHT)
        buffer = buffers[TYPE_DEVICE]

        encoder = EncoderSelector.createJni()
        format = EncoderConfigBuilder().run {
            width = WIDTH
            height = HEIGHT
            bitrateKbps = DEFAULT_BITRATE.bitrate
            build()
        }
        encoder!!.start(AppContext.getInstance().context, format, EncoderListener(this))
    }

    fun resume() {
        // A repeated resume does not start the buffer again.
        if (recording) return

        buffer?.start()
        recording = true
    }

    fun pause() {
        buffer?.backup()
        recording = false
    }

    @Synchronized
    fun stop() {
        if (isStopped) {
            Logger.warn("Encoder is already finished")
            return
        }

        recording = false
        encoder!!.stop()
        // Nulling encoder makes isStopped true at once, while the buffers are only freed later in
        // onFinish.
        encoder = null
    }

    @Synchronized
    fun selectBuffer(@IntRange(from = TYPE_DEVICE.toLong(), to = TYPE_USB.toLong()) bufferType: Int): Boolean {
        // An unknown type returns false. For example, selectBuffer(TYPE_USB) while recording on
        // the device buffer backs up the device buffer, starts the USB one and returns true.
        // Picking the buffer already in use returns false. If start throws, the new buffer stays
        // selected and false is returned.
        val next = buffers[bufferType] ?: return false

        val current = buffer
        if (current !== next) {
            if (recording) current?.backup()

            try {
                buffer = next
                if (recording) next.start()
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    @Synchronized
    fun selectCamera(cameraType: CameraType) = selectBuffer(if (cameraType == CameraType.USB_CAMERA) TYPE_USB else TYPE_DEVICE)

    @Synchronized
    fun setBitrate(bitrate: BitrateLevel) {
        if (isStopped) {
            Logger.warn("Encoder is already finished")
            return
        }

        // Copies the running config and changes only the bitrate; format is set here because start
        // built it.
        format = EncoderConfigBuilder(format!!).run {
            bitrateKbps = bitrate.bitrate
            build()
        }
        encoder!!.reconfigure(format)
        SocketManager.getInstance().commandChannel.sendBitrate(bitrate)
    }

    companion object {
        const val WIDTH = 640
        const val HEIGHT = 480
        @JvmStatic
        @get:JvmName("getDefaultBitrate")
        val DEFAULT_BITRATE = BitrateLevel.MIDDLE

        const val TYPE_DEVICE = 0
        const val TYPE_USB = 1

        /**
         * Every access returns the single encoder held by MediaHolder.
         */
        val instance: MediaEncoder
            get() = MediaHolder.encoder
    }
}
