/*
 * Receives a captured picture with the source preview size, or an error.
 */
package com.raltetix.rc.rcvp.core.camera

import android.graphics.Bitmap

interface PictureCallback {

    fun onPictureTaken(picture: Bitmap, width: Int, height: Int)

    fun onError(e: Exception)

}
