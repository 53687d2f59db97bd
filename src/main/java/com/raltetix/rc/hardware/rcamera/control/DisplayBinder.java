/*
 * Two-step contract that binds an opened Camera and later unbinds it.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

interface DisplayBinder {
    void bind(Camera camera);
    void unbind(Camera camera);
}
