package selector;

import android.hardware.Camera;

import java.util.List;

/**
 * Picks the preview size and format from the ones the camera supports.
 */
public interface PreviewSizeSelector {
    Camera.Size selectSize(List<Camera.Size> sizes);

    int selectFormat(List<Integer> supportedFormat);
}
