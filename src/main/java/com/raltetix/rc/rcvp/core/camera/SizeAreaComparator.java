/*
 * Orders camera sizes by pixel area, smaller first, by subtracting the areas: 640x480 against
 * 1280x720 gives 307200 - 921600, which is negative.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.hardware.Camera;

import java.util.Comparator;

/** rectangle의 면적으로 크기를 비교하는 클래스 */
class SizeAreaComparator implements Comparator<Camera.Size> {
    final DeviceCameraController controller;

    SizeAreaComparator(DeviceCameraController controller) {
        this.controller = controller;
    }

    @Override
    public int compare(Camera.Size lhs, Camera.Size rhs) {
        return lhs.width * lhs.height - rhs.width * rhs.height;
    }
}
