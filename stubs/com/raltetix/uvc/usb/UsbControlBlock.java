// Stands in for the UVC camera library's com.raltetix.uvc.usb.UsbControlBlock: the handle of one
// permitted USB device that UVCCamera.open takes.
package com.raltetix.uvc.usb;

import android.hardware.usb.UsbDevice;

public class UsbControlBlock {
    private final USBMonitor monitor;
    private final UsbDevice device;

    public UsbControlBlock(USBMonitor monitor, UsbDevice device) {
        this.monitor = monitor;
        this.device = device;
    }

    public USBMonitor getMonitor() {
        return monitor;
    }

    public UsbDevice getDevice() {
        return device;
    }
}
