// Stands in for the UVC camera library's com.raltetix.uvc.usb.USBMonitor: lists attached USB
// devices through UsbManager and reports attach/connect/cancel/detach to its listener.
package com.raltetix.uvc.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

public class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    private final UsbManager usbManager;
    private final OnDeviceConnectListener listener;
    private boolean registered;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    /**
     * Reports every device attached now, as the library does when it starts watching.
     */
    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            listener.onAttach(device);
        }
    }

    public synchronized void unregister() {
        registered = false;
    }

    public synchronized boolean isRegistered() {
        return registered;
    }

    public void destroy() {
        unregister();
    }

    public List<UsbDevice> getDeviceList(List<DeviceFilter> filters) {
        List<UsbDevice> result = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (DeviceFilter filter : filters) {
                if (filter.matches(device)) {
                    result.add(device);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Connects at once when the app already holds permission for the device, else cancels.
     */
    public void requestPermission(UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            listener.onConnect(device, new UsbControlBlock(this, device), true);
        } else {
            listener.onCancel(device);
        }
    }
}
