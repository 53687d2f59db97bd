package com.raltetix.rc.rcvp.core.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import java.util.List;

import com.raltetix.rs.net.web.SupportGateway;

import selector.PictureSizeSelector;

/** PictureSizeSelector 구현 클래스 */
class DefaultPictureSizeSelector implements PictureSizeSelector {
    final CameraController2 controller;

    DefaultPictureSizeSelector(CameraController2 controller2) {
        controller = controller2;
    }

    @Override
    public Camera.Size selectSize(List<Camera.Size> sizes) {
        // With high camera resolution enabled, the largest supported size is taken; otherwise the
        // same 640x480 target as the preview.
        if (SupportGateway.getInstance().isCamResolutionEnabled()) {
            return CameraController2.selectLargest(controller, sizes);
        }
        return CameraController2.selectSize(controller, sizes, 640, 480);
    }

    @Override
    public int selectFormat(List<Integer> supportedFormat) {
        // Pictures are always requested as JPEG.
        return ImageFormat.JPEG;
    }
}
