/*
 * Drives the device camera on top of its base controller. initialize picks the back camera when
 * one exists, installs the preview and picture size selectors and the error handler, then prepares
 * parameters and opens the camera. lockCanvas and unlockCanvas stop and close, or reopen and
 * restart, the preview, and takePicture hands the next picture to PictureCallback2. The selectors
 * reach the private size logic through static helpers: the list is sorted by area with
 * SizeAreaComparator, then an exact or same-aspect match is chosen, and the choice is kept for
 * getPreviewSize.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

import camera.CameraFacing;

import listener.AutoFocusListener;

import selector.PictureSizeSelector;
import selector.PreviewSizeSelector;

/** 카메라 동작을 위한 기본 설정 및 동작 함수가 정의된 클래스 */
public class DeviceCameraController extends com.raltetix.rc.hardware.rcamera.control.CameraController implements CameraController {
    /**
     * Last size picked by chooseSize, for preview or picture alike; getPreviewSize reads it.
     */
    private Camera.Size previewSize;
    private final PreviewSizeSelector previewSizeSelector = new DefaultSizeSelector(this);
    private final PictureSizeSelector pictureSizeSelector = new DefaultPictureSizeSelector(this);
    /**
     * Tracks the facing last passed to applyFacing; getFacing returns it.
     */
    private CameraFacing facing = CameraFacing.BACK;
    /**
     * Assigned in the constructor. pickLargest and chooseSize both sort with it in place, so the
     * caller's list ends up ordered by ascending area.
     */
    private Comparator<Camera.Size> sizeComparator;

    static Camera.Size selectLargest(DeviceCameraController controller, List<Camera.Size> list) {
        return controller.pickLargest(list);
    }

    static Camera.Size selectSize(DeviceCameraController controller, List<Camera.Size> list, int i, int j) {
        return controller.chooseSize(list, i, j);
    }

    /**
     * Returns the first size with exactly the given width and height, or null if none matches;
     * callers pass a list already sorted by area.
     */
    private Camera.Size findExactSize(List<Camera.Size> sizes, int width, int height) {
        for (Iterator<Camera.Size> it = sizes.iterator(); it.hasNext() ;) {
            Camera.Size size = it.next();
            if (size.width == width && size.height == height) {
                return size;
            }
        }
        return null;
    }

    public static DeviceCameraController getInstance() {
        return CameraHolder.getInstance();
    }

    /**
     * Returns null for a null or empty list and the only entry of a one-element list. Otherwise it
     * sorts by area and returns the last entry: for 640x480, 1920x1080 and 1280x720 it returns
     * 1920x1080.
     */
    private Camera.Size pickLargest(List<Camera.Size> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        Collections.sort(list, sizeComparator);
        return list.get(list.size() - 1);
    }

    /**
     * Compares height/width ratios as exact doubles. Walking the area-sorted list, it returns the
     * first same-ratio size whose area reaches the requested area; otherwise it keeps the last
     * smaller same-ratio size, and with no same-ratio size at all it returns the first, smallest
     * entry. For a 640x480 request (ratio 0.75) and the sizes 320x240, 800x600 and 1280x720,
     * 320x240 is only remembered, and 800x600 is returned because 480000 >= 307200.
     */
    private Camera.Size findClosestAspect(List<Camera.Size> sizes, int width, int height) {
        Camera.Size closestSize = null;
        double aspect = (double) height / (double) width;
        Iterator<Camera.Size> it = sizes.iterator();
        Camera.Size size;
        while (it.hasNext()) {
            size = it.next();
            int w = size.width;
            int h = size.height;
            double newAspect = (double) h / (double) w;

            if (newAspect == aspect) {
                if (w * h >= width * height) {
                    return size;
                } else {
                    closestSize = size;
                }
            }
        }

        if (closestSize != null) {
            return closestSize;
        } else {
            return sizes.get(0);
        }
    }

    /**
     * previewSize is updated only when the list has two or more entries; null, empty and
     * single-entry lists return early and leave it unchanged.
     */
    private Camera.Size chooseSize(List<Camera.Size> list, int i, int j) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        Collections.sort(list, sizeComparator);
        Camera.Size size = findExactSize(list, i, j);
        if (size != null) {
            previewSize = size;
            return size;
        } else {
            size = findClosestAspect(list, i, j);
            previewSize = size;
            return size;
        }
    }

    DeviceCameraController() {
        sizeComparator = new SizeAreaComparator(this);
    }

    @Override
    public void applyFacing(CameraFacing cameraFacing2) {
        super.applyFacing(cameraFacing2);
        facing = cameraFacing2;
    }

    @Override
    public boolean setTorch(boolean flag) {
        if (!isFlashSupported()) {
            return false;
        }
        // isFlashOn() is the current torch state; asking for the state it is already in returns
        // false.
        if (isFlashOn() == flag) {
            return false; /* Torch already in the desired state */
        }
        if (flag) {
            return turnFlashOn(); /* Torch On */
        } else {
            return turnFlashOff(); /* Torch Off */
        }
    }

    /**
     * Does nothing unless the preview is ready; PictureCallback2 calls this as soon as a picture
     * arrives.
     */
    @Override
    public void lockCanvas() {
        if (isPreviewReady()) {
            stopPreview();
            closeCamera();
        }
    }

    /**
     * Reports the camera as opened unconditionally, whatever its actual state.
     */
    @Override
    public boolean isOpened() {
        return true;
    }

    @Override
    public boolean focus() {
        return autoFocus();
    }

    @NonNull
    @Override
    public CameraFacing getFacing() {
        return facing;
    }

    @Override
    public void setFacing(@NonNull CameraFacing cameraFacing) {
        applyFacing(cameraFacing);
    }

    /**
     * Returns false without calling the base class when auto focus is not among the supported
     * focus modes.
     */
    @Override
    public boolean autoFocus(AutoFocusListener autoFocusListener) {
        if (!getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            return false;
        }

        return super.autoFocus(autoFocusListener);
    }

    /**
     * The current display is unbound first, so passing null leaves the preview with no surface.
     */
    @Override
    public void setPreviewDisplay(SurfaceProvider<SurfaceHolder> surfaceProvider) {
        unbindDisplay();

        if (surfaceProvider == null) {
            return;
        }

        SurfaceHolder holder = surfaceProvider.get();
        setPreviewDisplay(holder);
    }

    /**
     * Preview counts as supported only while the flash is off.
     */
    @Override
    public boolean isPreviewSupported() {
        return !isFlashOn();
    }

    /**
     * Counterpart of lockCanvas: the camera is reopened and the preview restarted only when the
     * preview is not ready.
     */
    @Override
    public void unlockCanvas() {
        if (!isPreviewReady()) {
            openCamera();
            startPreview();
        }
    }

    /**
     * Only registers a PictureCallback2 wrapper as the picture listener; that wrapper unregisters
     * itself once a picture arrives.
     */
    @Override
    public void takePicture(@NonNull PictureCallback callback) {
        setPictureListener(new PictureCallback2(this, callback));
    }

    /**
     * Requires that chooseSize has already stored a size, because previewSize starts out null.
     */
    @Override
    public Point getPreviewSize() {
        return new Point(previewSize.width, previewSize.height);
    }

    @Override
    public void release() {
        // lockCanvas closes the camera while previewing, otherwise it is closed here; the
        // surface, preview and state listeners are released in either case.
        if (!isPreviewReady()) {
            closeCamera();
        }
        lockCanvas();
        unbindDisplay();
        stopPreview();
        getListeners().clearStateListeners();
    }

    public boolean hasFrontAndBackCamera() {
        return isFacingSupported(CameraFacing.FRONT) && isFacingSupported(CameraFacing.BACK);
    }

    /**
     * Falls back to the front camera when no back camera is supported. Facing, both selectors and
     * the CameraErrorHandler listener are set before prepareParameters and openCamera run.
     */
    public void initialize() {
        CameraFacing facing;
        if (isFacingSupported(CameraFacing.BACK)) {
            facing = CameraFacing.BACK;
        } else {
            facing = CameraFacing.FRONT;
        }
        applyFacing(facing);
        getOrientation().setPreviewSizeSelector(previewSizeSelector);
        getOrientation().setPictureSizeSelector(pictureSizeSelector);
        getListeners().addStateListener(new CameraErrorHandler(this));

        prepareParameters();
        openCamera();
    }
}
