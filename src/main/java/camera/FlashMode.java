package camera;

import android.hardware.Camera;

/**
 * Flash modes the camera controller switches between; value is the Camera.Parameters string.
 */
public enum FlashMode {
    OFF(Camera.Parameters.FLASH_MODE_OFF),
    ON(Camera.Parameters.FLASH_MODE_ON),
    AUTO(Camera.Parameters.FLASH_MODE_AUTO),
    TORCH(Camera.Parameters.FLASH_MODE_TORCH);

    public final String value;

    FlashMode(String value) {
        this.value = value;
    }
}
