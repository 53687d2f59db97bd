package com.raltetix.rc.rcvp.core.camera;

/** CameraController의 instance를 생성하는 holder 클래스 */
class CameraHolder {
    /**
     * The holder class loads on the first getInstance call, and the JVM makes that initialization
     * thread-safe.
     */
    private static final CameraController2 INSTANCE = new CameraController2();

    private CameraHolder() {}

    static CameraController2 getInstance() {
        return INSTANCE;
    }
}
