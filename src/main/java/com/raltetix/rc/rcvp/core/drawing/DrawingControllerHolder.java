/*
 * Holds the one DrawingController; creating it registers the drawing handler on the command
 * channel.
 */
package com.raltetix.rc.rcvp.core.drawing;

/** DrawingController의 instance를 생성하는 holder */
class DrawingControllerHolder {
    private static final DrawingController INSTANCE = new DrawingController();

    private DrawingControllerHolder() {}

    static DrawingController getInstance() {
        return INSTANCE;
    }
}
