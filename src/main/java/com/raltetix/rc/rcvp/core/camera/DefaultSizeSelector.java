/*
 * Picks preview settings. The format is always NV21, whatever is supported, and the size is
 * matched against 640x480 through the controller's chooseSize, which also records it for
 * getPreviewSize.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

import selector.PreviewSizeSelector;

/** PreviewSizeSelector 구현 클래스 */
class DefaultSizeSelector implements PreviewSizeSelector {
    final DeviceCameraController controller;

    DefaultSizeSelector(DeviceCameraController controller) {
        this.controller = controller;
    }

    @Override
    public int selectFormat(List<Integer> supportedFormat) {
        return ImageFormat.NV21;
    }

    @Override
    public Camera.Size selectSize(List<Camera.Size> sizes) {
        return DeviceCameraController.selectSize(controller, sizes, 640, 480);
    }
}
