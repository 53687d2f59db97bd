package selector;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the picture size and format from the ones the camera supports.
 */
public interface PictureSizeSelector {
    Camera.Size selectSize(List<Camera.Size> sizes);

    int selectFormat(List<Integer> supportedFormat);
}
