package camera;

/**
 * What the camera controller is asked to be in: released, or opened with one facing.
 */
public enum CameraRequest {
    CAMERA_RELEASED(null),
    BACK_CAMERA_OPENED(CameraFacing.BACK),
    FRONT_CAMERA_OPENED(CameraFacing.FRONT);

    private final CameraFacing facing;

    CameraRequest(CameraFacing facing) {
        this.facing = facing;
    }

    /**
     * Null for CAMERA_RELEASED.
     */
    public CameraFacing getFacing() {
        return facing;
    }

    public static CameraRequest forFacing(CameraFacing facing) {
        return facing == CameraFacing.FRONT ? FRONT_CAMERA_OPENED : BACK_CAMERA_OPENED;
    }
}
