/*
 * Passes drawing events parsed from received packets to DrawingController. A clear calls clear,
 * which also sends a clear back over the command channel, and each received shape is appended.
 */
package com.raltetix.rc.rcvp.core.drawing;

import com.raltetix.rc.rcvp.core.drawing.object.DrawingShape;

class DrawingCallbackAdapter implements DrawingListener {
    final DrawingController controller;

    DrawingCallbackAdapter(DrawingController drawingController) {
        controller = drawingController;
    }

    @Override
    public void onClear() {
        controller.clear();
    }

    @Override
    public void onObjectDrawn(DrawingShape drawingShape2) {
        controller.addObject(drawingShape2);
    }
}
