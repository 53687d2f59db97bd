/*
 * Drives an H.264 MediaCodec on its own thread. Each cycle reads the current config, configures
 * the codec for surface input and starts an InputSurfaceThread that draws callback bitmaps into
 * the codec's input surface. It then drains encoded output, sending codec-config data to onConfig
 * as split SPS and PPS and every other non-empty buffer to onEncodedFrame. updateConfig and
 * requestStop set bits in the volatile flags; any set bit ends the drain and tears down the codec
 * and input thread. The cycle then repeats with the new config unless the stop bit is set. Errors
 * are reported through onError and turn into a stop.
 */
package com.raltetix.rc.media.h264.surface;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import com.raltetix.rc.media.h264.EncoderCallback;
import com.raltetix.rc.media.h264.EncoderConfig;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import logging.Logger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class SurfaceEncoderThread extends Thread {

    private static final String MIME_TYPE = "video/avc";
    private static final int FLAG_NONE = 0x00000000;
    private static final int FLAG_STOP = 0x00000001;
    private static final int FLAG_RECONFIGURE = 0x00000002;

    private EncoderConfig config;
    private final EncoderCallback callback;
    private InputSurfaceThread inputSurfaceThread;
    private MediaCodec codec;
    private CodecBuffers bufferAccessor;
    /**
     * One BufferInfo is reused for every dequeue. dequeueOutputBuffer fills in the offset, size
     * and flags of the buffer it returns, and readBytes and splitSpsPps read them straight
     * afterwards.
     */
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    private volatile int flags = FLAG_NONE;

    SurfaceEncoderThread(EncoderConfig config, EncoderCallback callback) throws Exception {
        super();

        this.config = config;
        this.callback = callback;
    }

    private byte[] readBytes(ByteBuffer byteBuffer, MediaCodec.BufferInfo info) {
        // Copies info.size bytes starting at info.offset. This leaves the buffer's position at
        // offset plus size, which is why splitSpsPps resets the position afterwards.
        byte[] data = new byte[info.size];

        ((Buffer) byteBuffer).position(info.offset);
        byteBuffer.get(data, 0, info.size);

        return data;
    }

    private CodecBuffers createBufferAccessor() {
        // Uses per-index lookups on API 21 and later and array snapshots otherwise. It runs after
        // codec.start and again whenever the output buffers change.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ? new Api21CodecBuffers(codec)
                : new LegacyCodecBuffers(codec);
    }

    private MediaCodec createEncoder() throws IOException {
        MediaCodec codec = MediaCodec.createEncoderByType(MIME_TYPE);

        Logger.debug("Encoder = " + codec.getName() + ", isEncoder?" + codec.getCodecInfo().isEncoder());

        return codec;
    }

    private MediaFormat createFormat(EncoderConfig config) {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, config.width, config.height);

        // Kilobits are converted with a factor of 1024, so 400 kbps becomes 409,600 bits per
        // second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitrateKbps * 1024);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, config.keyFrameInterval);
        // COLOR_FormatSurface makes the codec take its frames from its input surface instead of
        // from input byte buffers.
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);

        return format;
    }

    private void loadEncoder() throws IOException {
        Logger.debug("loadEncoder()");
        final EncoderConfig config;
        synchronized (this) {
            // As in the constructor-fed config path, clearing the reconfigure bit and reading the
            // config under one lock means a later updateConfig re-arms the bit, and that config is
            // loaded next cycle.
            flags &= ~FLAG_RECONFIGURE;
            config = this.config;
        }

        codec = createEncoder();

        final MediaFormat format = createFormat(config);

        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        // createInputSurface must be called between configure and start, which fixes the order of
        // these steps. The input thread begins drawing before codec.start is called.
        inputSurfaceThread = new InputSurfaceThread(codec.createInputSurface(), config, callback);
        inputSurfaceThread.start();

        codec.start();

        // The accessor is built after start because the legacy variant fetches its buffer arrays
        // from a started codec.
        bufferAccessor = createBufferAccessor();
    }

    private void encodeLoop() {
        Logger.debug("Start Encoding Loop");

        while (flags == FLAG_NONE) {
            for (; flags == FLAG_NONE; ) {
                // The call waits up to 1,000,000 microseconds, one second, for output. A stop or
                // reconfigure request is therefore noticed within about a second even when no
                // frames arrive.
                int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 1000000);
                if (outputBufferIndex < 0) {
                    // A negative index carries no buffer; it means try again later, format changed
                    // or buffers changed. On buffers changed the accessor is rebuilt so that later
                    // indexes map to the new buffers. Every negative case breaks out so the flags
                    // are checked again.
                    if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        bufferAccessor = createBufferAccessor();
                    }
                    break;
                }

                ByteBuffer outputBuffer = bufferAccessor.getOutputBuffer(outputBufferIndex);
                if (outputBuffer == null) {
                    continue;
                }

                if (bufferInfo.size > 0) {
                    // The codec-config flag marks the buffer that holds SPS and PPS, which is
                    // split apart rather than sent on as a frame.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        splitSpsPps(outputBuffer);
                    } else {
                        callback.onEncodedFrame(readBytes(outputBuffer, bufferInfo));
                    }
                }

                // Returns the buffer to the codec; false means nothing is rendered to a surface.
                codec.releaseOutputBuffer(outputBufferIndex, false);
            }
        }

        Logger.debug("Finish Encoding Loop");
    }

    /**
     * Splits the codec config buffer into SPS and PPS at the second start code.
     */
    private void splitSpsPps(ByteBuffer outputBuffer) {
        byte[] extra = readBytes(outputBuffer, bufferInfo);
        // resets the buffer to its origin
        ((Buffer) outputBuffer).position(bufferInfo.offset);

        // getInt reads four bytes in the buffer's byte order, which is big-endian unless changed.
        // A value of 1 means the data begins with the 00 00 00 01 start code. Parsing continues
        // whichever branch is taken.
        if (outputBuffer.getInt() == 1) {
            Logger.debug("parsing sps/pps");
        } else {
            Logger.warn("something is amiss?");
        }

        // skip to just after the next 00 00 00 01 start code
        while (outputBuffer.get() != 0 || outputBuffer.get() != 0
                || outputBuffer.get() != 0 || outputBuffer.get() != 1) {
        }

        // The scan above relies on short-circuit evaluation. Any byte that fails its comparison
        // ends that pass, so the scan advances one byte per mismatch and stops just after the
        // second 00 00 00 01.
        int position = outputBuffer.position();
        // Worked example with offset 0: 00 00 00 01, ten SPS bytes, 00 00 00 01, then four PPS
        // bytes, 22 bytes in all. The scan stops at position 18, so spsSize is 18 - 8 = 10, which
        // leaves out both start codes. The SPS is copied from extra at index 4.
        int spsSize = position - 4 * 2;

        byte[] sps = new byte[spsSize];
        System.arraycopy(extra, 4, sps, 0, spsSize);
        // PPS is everything after the second start code, which is 22 - 18 = 4 bytes in the
        // example.
        byte[] pps = new byte[extra.length - position];

        System.arraycopy(extra, position, pps, 0, extra.length - position);

        // onConfig receives the whole config buffer, start codes included, together with the SPS
        // and PPS stripped of their start codes.
        callback.onConfig(extra, sps, pps);
    }

    private void reportError(Throwable t) {
        callback.onError(t);
    }

    private void unloadEncoder() {
        Logger.debug("unloadEncoder()");
        if (codec != null) {
            try {
                // stop may throw, for instance when the codec never started. The error is only
                // logged, so release still frees the codec.
                codec.stop();
            } catch (Exception e) {
                Logger.warn("Failed to stop the media codec :: msg = " + e.getMessage());
            }
            codec.release();
            codec = null;
        }
        if (inputSurfaceThread != null) {
            // The input thread is only asked to stop and is not joined. It ends after its current
            // frame and releases its renderer itself.
            inputSurfaceThread.requestStop();
            inputSurfaceThread = null;
        }
        // This runs on every teardown, so onStopped fires on each reconfigure as well as on the
        // final stop.
        callback.onStopped();
    }

    void updateConfig(EncoderConfig config) {
        synchronized (this) {
            this.flags |= FLAG_RECONFIGURE;
            this.config = config;
        }
    }

    void requestStop() {
        synchronized (this) {
            this.flags |= FLAG_STOP;
        }
    }

    @Override
    public void run() {
        Logger.info("Encoding Thread is started");

        callback.onStart();

        // Each pass is one codec lifetime. A reconfigure request ends encodeLoop without setting
        // the stop bit, so the next pass loads a codec with the new config.
        while ((flags & FLAG_STOP) == 0) {
            try {
                // Encoder Load
                loadEncoder();

                // drain encoded output until stop or reconfigure is requested
                encodeLoop();
            } catch (Throwable t) {
                reportError(t);

                // Any error during load or drain sets the stop bit after it is reported, so the
                // thread does not retry. The finally block still tears the codec down.
                requestStop();
            } finally {

                // Encoder Unload
                unloadEncoder();
            }
        }

        callback.onFinish();
        Logger.info("Encoding Thread is finished");
    }
}
