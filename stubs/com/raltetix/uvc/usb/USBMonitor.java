// Stands in for the UVC camera library's com.raltetix.uvc.usb.USBMonitor: lists attached USB
// devices through UsbManager and reports attach/connect/cancel/detach to its listener; while
// registered it follows the system's attach and detach broadcasts.
package com.raltetix.uvc.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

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

    private final Context context;
    private final UsbManager usbManager;
    private final OnDeviceConnectListener listener;
    private boolean registered;

    /** A device plugged in or out while registered. */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                listener.onAttach(device);
            } else {
                listener.onDettach(device);
            }
        }
    };

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.context = context;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
    }

    /**
     * Reports every device attached now, as the library does when it starts watching, and the
     * ones attached or detached later.
     */
    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(usbReceiver, filter);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            listener.onAttach(device);
        }
    }

    public synchronized void unregister() {
        if (registered) {
            context.unregisterReceiver(usbReceiver);
        }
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
     * Answers as the system does, later on the main thread: connects when the app holds
     * permission for the device, else cancels.
     */
    public void requestPermission(UsbDevice device) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (usbManager.hasPermission(device)) {
                listener.onConnect(device, new UsbControlBlock(this, device), true);
            } else {
                listener.onCancel(device);
            }
        });
    }
}
