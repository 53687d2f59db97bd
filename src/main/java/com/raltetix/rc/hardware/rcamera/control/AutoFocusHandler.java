/*
 * Auto-focus listener built around one camera controller reference; onAutoFocus takes no action on
 * the result.
 */
package com.raltetix.rc.hardware.rcamera.control;

import listener.AutoFocusListener;

class AutoFocusHandler implements AutoFocusListener {

    final CameraController controller;

    AutoFocusHandler(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocus(boolean success) {
    }
}
