// Stands in for the UVC camera library's com.raltetix.uvc.usb.DeviceFilter: reads the
// <usb-device vendor-id product-id class> entries of an xml resource and matches devices.
package com.raltetix.uvc.usb;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class DeviceFilter {
    /** -1 matches any value. */
    public final int vendorId;
    public final int productId;
    public final int deviceClass;

    public DeviceFilter(int vendorId, int productId, int deviceClass) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.deviceClass = deviceClass;
    }

    public static List<DeviceFilter> getDeviceFilters(Context context, int deviceFilterXmlId) {
        List<DeviceFilter> filters = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(deviceFilterXmlId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "usb-device".equals(parser.getName())) {
                    filters.add(new DeviceFilter(
                            intAttribute(parser, "vendor-id"),
                            intAttribute(parser, "product-id"),
                            intAttribute(parser, "class")));
                }
            }
        } catch (Exception e) {
            // An unreadable filter matches nothing.
        }
        return filters;
    }

    private static int intAttribute(XmlResourceParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? -1 : Integer.decode(value);
    }

    public boolean matches(UsbDevice device) {
        return (vendorId == -1 || vendorId == device.getVendorId())
                && (productId == -1 || productId == device.getProductId())
                && (deviceClass == -1 || deviceClass == device.getDeviceClass());
    }
}
