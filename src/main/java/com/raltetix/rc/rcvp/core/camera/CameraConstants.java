/*
 * Declares an empty final class in the camera package; it has no members.
 */
package com.raltetix.rc.rcvp.core.camera;

public final class CameraConstants {}
