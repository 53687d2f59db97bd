package com.raltetix.rc.media.h264;

import android.content.Context;

public interface Encoder {
    /**
     * Both implementations ignore this unless running, then restart encoding with the new config.
     */
    void reconfigure(EncoderConfig new_ctx);

    /**
     * Start encoding.
     *
     * @param config config should not be null.
     * @return {@code true} if the encoder is started successfully.
     */
    boolean start(Context context, EncoderConfig config, EncoderCallback callback);

    void stop();

    /**
     * @return {@code true} if the encoder is running.
     */
    boolean isRunning();
}
