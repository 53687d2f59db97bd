package com.raltetix.rc.rcvp.core.util

import android.graphics.Matrix
import android.graphics.PointF

// src 크기의 좌표를 -1..1 범위로 변환하는 매트릭스 생성
fun normalizeMatrix(src: PointF): Matrix {
    val matrix = Matrix()
    // For a 640x480 source, x=0 maps to -1 and x=640 maps to 1. A zero dimension gives an infinite
    // scale.
    matrix.setScale(2f / src.x, 2f / src.y)
    matrix.postTranslate(-1f, -1f)
    return matrix
}

fun Matrix.applyAspectFit(dst: PointF, aspect: PointF): Matrix {
    val dstAspect = aspect.x / aspect.y * 1f
    // Height is limited so the width stays within dst.x; a 3x4 aspect in 1080x1920 spans x from 0 to 1080.
    val fitH = minOf(dst.y, dst.x / dstAspect)
    postScale(fitH * dstAspect / 2f, fitH / 2f)
    postTranslate(dst.x / 2f, dst.y / 2f)

    return this
}

fun buildTransform(src: PointF, dst: PointF, aspect: PointF, degrees: Float): Matrix {
    val matrix = normalizeMatrix(src)
    // Rotating after normalizing turns the image about its centre, which now sits at the origin.
    matrix.postRotate(degrees)
    matrix.applyAspectFit(dst, aspect)
    return matrix
}
