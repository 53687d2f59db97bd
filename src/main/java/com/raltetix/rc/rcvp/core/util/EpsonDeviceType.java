/*
 * Device kinds that CameraUtils tells apart: not an Epson device, its controller, or its smart
 * glass.
 */
package com.raltetix.rc.rcvp.core.util;

public enum EpsonDeviceType {
    NoEpson, Controller, SmartGlass
}
