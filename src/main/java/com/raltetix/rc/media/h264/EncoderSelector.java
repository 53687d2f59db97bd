/*
 * Chooses an Encoder implementation once, when it is created, and forwards every Encoder call to
 * it unchanged. create picks the surface-based encoder on newer platforms and the JNI one
 * otherwise, while createJni and createSurface force one choice.
 */
package com.raltetix.rc.media.h264;

import android.content.Context;
import android.os.Build;

import com.raltetix.rc.media.h264.jni.JniEncoder;
import com.raltetix.rc.media.h264.surface.SurfaceEncoder;

public class EncoderSelector implements Encoder {
    private final Encoder delegate;

    private EncoderSelector(Encoder delegate) {
        this.delegate = delegate;
    }

    /**
     * Initialize Encoder suitable for the platform.
     */
    public static EncoderSelector create() {
        return new EncoderSelector(
                isSurfaceSupported()
                        ? new SurfaceEncoder()
                        : new JniEncoder()
        );
    }

    public static EncoderSelector createJni() {
        return new EncoderSelector(new JniEncoder());
    }

    public static EncoderSelector createSurface() {
        return new EncoderSelector(new SurfaceEncoder());
    }

    public static boolean isSurfaceSupported() {
        // JELLY_BEAN_MR2 is API level 18, so a device on API 17 gets a JniEncoder from create.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    @Override
    public void reconfigure(EncoderConfig config) {
        delegate.reconfigure(config);
    }

    @Override
    public boolean start(Context context, EncoderConfig config, EncoderCallback callback) {
        return delegate.start(context, config, callback);
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }
}
