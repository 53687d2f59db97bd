/*
 * Models a rectangle by its size, its rotation in radians and its center position. It derives
 * handle points by mapping the unit square's corners through scaling, then rotation about the
 * origin, then translation.
 */
package com.raltetix.rs.util

import android.graphics.PointF

class RotatedRect(
    var size: PointF,
    var radian: Double,
    var posX: Float,
    var posY: Float
) {

    /**
     * The getter returns fresh PointF objects on each access, so the in-place transforms never
     * alter later calls.
     */
    private val unitCorners: Array<PointF>
        get() {
            val corners = arrayOf(
                PointF(-1f, 1f),
                PointF(1f, 1f),
                PointF(1f, -1f),
                PointF(-1f, -1f)
            )
            return corners
        }

    private fun rotatePoints(points: Array<PointF>) {
        for (point in points) {
            val x = point.x.toDouble()
            val y = point.y.toDouble()
            point.x = (x * Math.cos(radian) - y * Math.sin(radian)).toFloat()
            point.y = (x * Math.sin(radian) + y * Math.cos(radian)).toFloat()
        }
    }

    private fun scalePoints(points: Array<PointF>) {
        for (point in points) {
            point.x *= size.x / 2
            point.y *= size.y / 2
        }
    }

    private fun translatePoints(points: Array<PointF>) {
        for (point in points) {
            point.x += posX
            point.y += posY
        }
    }

    /**
     * Scaling must come before rotation and translation must come last, so the rectangle turns
     * about its own center. Example: size (4,2), radian 0 and position (10,10) give corners
     * (8,11),(12,11),(12,9),(8,9). The method returns (10,11),(12,9),(8,9), which is the midpoint
     * of the first two corners followed by the other two.
     */
    fun getHandlePoints(): Array<PointF> {
        val points: Array<PointF> = unitCorners
        scalePoints(points)
        rotatePoints(points)
        translatePoints(points)
        return arrayOf(
            PointF((points[0].x + points[1].x) / 2f, (points[0].y + points[1].y) / 2f),
            points[2],
            points[3]
        )
    }

    /**
     * Adds to the angle without wrapping it to any range.
     */
    fun rotateBy(radian: Double) {
        this.radian += radian
    }
}
