/*
 * Handles USB camera events from USBMonitor. Attaching requests permission for the first matching
 * device; connecting opens a UVCCamera, sets its preview size and installs it as
 * UsbCameraController.camera; detaching or cancelling reverts the view. viewModel.isBusy marks a
 * pending permission or connect: it is set when permission is requested and cleared on success,
 * cancel, detach or an empty device list. Cancel and detach call stopPreview only while it is set,
 * undoing the startPreview from attach.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.hardware.usb.UsbDevice
import com.raltetix.rc.rcvp.core.camera.CameraController
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.camera.CameraType
import com.raltetix.rc.rcvp.core.camera.UsbCameraController
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rtc.ResourceIdsPrimary
import com.raltetix.rtc.ResourceIdsTertiary
import com.raltetix.uvc.usb.DeviceFilter
import com.raltetix.uvc.usb.USBMonitor
import com.raltetix.uvc.usb.UVCCamera
import com.raltetix.uvc.usb.UsbControlBlock
import logging.Logger

class UsbConnectListener(
    private val viewModel: PreviewViewModel
) : USBMonitor.OnDeviceConnectListener {
    /**
     * called when device attached
     * @param device
     */
    override fun onAttach(device: UsbDevice?) {
        Logger.debug("UVC onAttach")
        // Called before the busy check, so it runs on every attach, including attaches that are
        // then ignored.
        viewModel.viewAction.startStreaming()
        // A second attach while a request is pending is ignored, so only one device is handled at
        // a time.
        if (viewModel.isBusy) {
            return
        } else {
            Logger.debug("UVC Device : $device")
            // The list is filtered by the deviceFilter resource; a null usbMonitor yields null and
            // returns with isBusy unchanged.
            val deviceList: List<UsbDevice>? = viewModel.usbMonitor?.getDeviceList(DeviceFilter.getDeviceFilters(
                viewModel.appContext, ResourceIdsTertiary.deviceFilter))
            if (deviceList == null) {
                return
            } else if (deviceList.size > 0) {
                Logger.debug("UVC Device Connect : " + deviceList[0])
                // Only the first matching device is used; any others in the list are ignored.
                viewModel.isBusy = true
                viewModel.startPreview()
                viewModel.usbMonitor!!.requestPermission(deviceList[0])
                return
            } else {
                viewModel.isBusy = false
                viewModel.viewAction.resumeSession()
                return
            }
        }
    }

    /**
     * called when device got disconnected
     * @param device
     * @param ctrlBlock
     */
    override fun onDisconnect(device: UsbDevice?, ctrlBlock: UsbControlBlock?) {
        Logger.debug("UVC onDisconnect")
    }

    override fun onConnect(
        device: UsbDevice?,
        ctrlBlock: UsbControlBlock?,
        createNew: Boolean
    ) {
        Logger.debug("onConnect")
        val mCamera = UVCCamera()
        try {
            // If open throws, the camera is destroyed and onCancel(null) clears busy and resumes
            // the session.
            mCamera.open(ctrlBlock)
        } catch (e: Exception) {
            mCamera.destroy()
            onCancel(null)
            return
        }
        try {
            // Only an IllegalArgumentException leads to the 480x640 fallback; other exceptions
            // from this call are not caught here.
            mCamera.setPreviewSize(640, 480, 1)
            Logger.debug("usb previewSize : " + mCamera.getPreviewSize().x + ", " + mCamera.getPreviewSize().y)
        } catch (e: IllegalArgumentException) {
            Logger.error("IllegalArgumentException : " + e.message)
            // Fall back to the portrait size before giving up on the device.
            try {
                Logger.error("usb supportedSizeList : " + mCamera.getSupportedSizeList())
                mCamera.setPreviewSize(480, 640, 1)
            } catch (e2: Exception) {
                Logger.error("Exception : " + e2.message)
                viewModel.viewAction.showMessage(
                    viewModel.appContext.getResources().getString(ResourceIdsPrimary.usbCameraUnsupported))
                mCamera.close()
                mCamera.destroy()
                onCancel(null)
                return
            }
        }
        // isBusy is cleared last, after the camera is installed and announced with
        // sendCameraReady.
        UsbCameraController.camera = mCamera
        viewModel.viewAction.resumeSession()
        SocketManager.getInstance().getCommandChannel().sendCameraReady()
        viewModel.viewAction.showMessage(
            viewModel.appContext.getResources().getString(ResourceIdsPrimary.usbCameraConnected))
        viewModel.viewAction.setCameraType(CameraType.USB_CAMERA)
        viewModel.isBusy = false
    }

    override fun onDettach(device: UsbDevice?) {
        Logger.debug("UVC onDetach")
        viewModel.viewAction.resumeSession()
        val controller: CameraController? =
            CameraManager.controller
        // Only a controller other than DeviceCameraController counts as a lost USB camera. With the
        // device camera active, nothing is announced.
        if (controller != null && controller !is DeviceCameraController) {
            SocketManager.getInstance().getCommandChannel().sendCameraDisconnected()
            viewModel.viewAction.showMessage(
                viewModel.appContext.getResources().getString(ResourceIdsPrimary.usbCameraDisconnected))
            viewModel.viewAction.setCameraType(CameraType.DEVICE_CAMERA)
        }
        if (viewModel.isBusy) {
            // Calls stopPreview only when busy, matching the startPreview made in onAttach.
            viewModel.stopPreview()
        }
        viewModel.isBusy = false
    }

    override fun onCancel(device: UsbDevice?) {
        Logger.debug("UVC onCancel")
        if (viewModel.isBusy) {
            viewModel.stopPreview()
        }
        viewModel.isBusy = false
        viewModel.viewAction.resumeSession()
    }

}
