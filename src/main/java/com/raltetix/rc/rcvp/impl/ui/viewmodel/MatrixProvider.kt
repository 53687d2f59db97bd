/*
 * Wraps PreviewViewModel.computeMatrix as an RxJava Function3, adding the held view model to the
 * screen size, camera resolution and facing it receives.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel

import android.graphics.Matrix
import android.graphics.Point
import camera.CameraFacing
import io.reactivex.rxjava3.functions.Function3

internal class MatrixProvider(
    private val viewModel: PreviewViewModel
) : Function3<Point, Point, CameraFacing, Matrix> {
    override fun apply(
        screenSize: Point,
        cameraResolution: Point,
        cameraFacing: CameraFacing
    ): Matrix {
        return PreviewViewModel.computeMatrix(viewModel, screenSize, cameraResolution, cameraFacing)
    }
}
