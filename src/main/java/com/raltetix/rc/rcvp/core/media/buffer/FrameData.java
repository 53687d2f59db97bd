/*
 * Mutable holder for one camera frame's size, NV21 bytes and draw matrix; copyFrom shares the
 * array and Matrix references rather than cloning them.
 */
package com.raltetix.rc.rcvp.core.media.buffer;

import android.graphics.Matrix;

import camera.FrameInfo;

class FrameData {
    int width;
    int height;

    byte[] data;
    Matrix matrix;

    void copyFrom(FrameData other) {
        this.width = other.width;
        this.height = other.height;
        this.data = other.data;
        this.matrix = other.matrix;
    }

    void setFrom(byte[] data, FrameInfo info) {
        this.width = info.width;
        this.height = info.height;
        this.data = data;
        this.matrix = info.getMatrix();
    }

}
