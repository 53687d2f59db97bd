package camera;

import android.graphics.Matrix;

/**
 * Describes a camera frame: its size, the camera facing, the sensor orientation and the display
 * rotation (degrees) at the time it was taken.
 */
public class FrameInfo {
    public final int width;
    public final int height;
    public final CameraFacing facing;
    public final int sensorOrientation;
    public final int rotation;

    public FrameInfo(int width, int height, CameraFacing facing, int sensorOrientation, int rotation) {
        this.width = width;
        this.height = height;
        this.facing = facing;
        this.sensorOrientation = sensorOrientation;
        this.rotation = rotation;
    }

    /**
     * A new matrix turning the frame by the display rotation about its centre.
     */
    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, width / 2f, height / 2f);
        return matrix;
    }
}
