package com.raltetix.rc.media.h264;

import android.graphics.Bitmap;

/**
 * All callbacks run on encoder worker threads; nextBitmap may return null to skip a frame.
 */
public interface EncoderCallback {

    void onStart();

    Bitmap nextBitmap();

    void onEncodedFrame(byte[] frame);


    /**
     * Callback when a H264 Encoder is initialized.
     *
     * @param buffer full buffer of encoder config.
     * @param sps    Sequence Parameter Set(SPS)
     * @param pps    Picture Parameter Set(PPS)
     */
    void onConfig(byte[] buffer, byte[] sps, byte[] pps);

    void onError(Throwable t);

    void onStopped();

    void onFinish();
}
