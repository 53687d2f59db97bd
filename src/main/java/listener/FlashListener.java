package listener;

import camera.FlashMode;

/**
 * Told each time the flash mode actually changes.
 */
public interface FlashListener {
    void onFlashModeChanged(FlashMode mode);
}
