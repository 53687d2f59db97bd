/*
 * Rotates a bitmap onto a new bitmap sized to its rotated bounds, and JPEG-encodes a bitmap into
 * an in-memory byte array.
 */
package com.raltetix.rc.rcvp.core.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import java.io.ByteArrayOutputStream

object BitmapUtils {
    @JvmStatic
    fun Bitmap.rotateBitmap(degree: Float): Bitmap {
        val rect = floatArrayOf(
            width * 1.0f, height * 1.0f, 
            width * -1.0f, height * 1.0f
        )
        val matrix = Matrix()
        matrix.setRotate(degree)
        // Rotated diagonals give the bounding box: at 90° a 100x50 bitmap's (100,50) and (-100,50)
        // both have magnitudes (50,100), so w=50 and h=100.
        matrix.mapVectors(rect)
        
        for (i in 0..3) {
            rect[i] = Math.abs(rect[i])
        }

        val w = Math.max(rect[0], rect[2])
        val h = Math.max(rect[1], rect[3])

        // Points are scaled to 0..2, shifted to -1..1, rotated, shifted back and scaled to w by h;
        // in the 90° example corner (0,0) lands at (50,0).
        matrix.preTranslate(-1.0f, -1.0f)
        matrix.preScale(2.0f / width, 2.0f / height)
        matrix.postTranslate(1.0f, 1.0f)
        matrix.postScale(w / 2.0f, h / 2.0f)
        
        val bitmap = Bitmap.createBitmap(w.toInt(), h.toInt(), this.config!!)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(this, matrix, null)

        return bitmap
    }

    @JvmStatic
    fun Bitmap.compressToJpeg(quality: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        // quality is passed to compress unchanged; Android accepts 0 to 100.
        compress(Bitmap.CompressFormat.JPEG, quality, stream)
        return stream.toByteArray()
    }
}
