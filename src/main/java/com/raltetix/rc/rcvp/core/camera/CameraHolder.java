/*
 * Holds the one DeviceCameraController created when this class initializes, for
 * DeviceCameraController.getInstance.
 */
package com.raltetix.rc.rcvp.core.camera;

/** CameraController의 instance를 생성하는 holder 클래스 */
class CameraHolder {
    private static final DeviceCameraController INSTANCE = new DeviceCameraController();

    private CameraHolder() {}

    static DeviceCameraController getInstance() {
        return INSTANCE;
    }
}
