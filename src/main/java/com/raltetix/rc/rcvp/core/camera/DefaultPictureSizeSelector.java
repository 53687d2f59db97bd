/*
 * Picks still-picture settings for the camera. The format is always JPEG, whatever formats are
 * supported. When SupportGateway enables camera resolution, the size is the largest supported one;
 * otherwise it is the size the controller matches against 640x480.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

import com.raltetix.rs.net.web.SupportGateway;

import selector.PictureSizeSelector;

/** PictureSizeSelector 구현 클래스 */
class DefaultPictureSizeSelector implements PictureSizeSelector {
    final DeviceCameraController controller;

    DefaultPictureSizeSelector(DeviceCameraController controller) {
        this.controller = controller;
    }

    @Override
    public Camera.Size selectSize(List<Camera.Size> sizes) {
        if (SupportGateway.getInstance().isCamResolutionEnabled()) {
            // Unlike chooseSize, this path does not store the chosen size as previewSize.
            return DeviceCameraController.selectLargest(controller, sizes);
        }
        return DeviceCameraController.selectSize(controller, sizes, 640, 480);
    }

    @Override
    public int selectFormat(List<Integer> supportedFormat) {
        return ImageFormat.JPEG;
    }
}
