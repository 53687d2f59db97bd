/*
 * Handles the camera's picture result for the preview activity. On success it records the size and
 * sends the bitmap. On error it logs the message. Both paths then resume the session.
 */
package com.raltetix.rs.activity.edit

import android.graphics.Bitmap
import android.graphics.Point
import com.raltetix.rc.rcvp.core.camera.PictureCallback as CameraPictureCallback
import logging.Logger

class PictureCallback(
    private val activity: PreviewActivity
) : CameraPictureCallback {

    override fun onPictureTaken(pic: Bitmap, w: Int, h: Int) {
        Logger.log("onPictureTaken")
        // The size is stored before sendImage runs, so anything that reads viewSize while the
        // image is sent sees the new width and height.
        activity.getActivityViewModel().viewSize = Point(w, h)
        activity.sendImage(
            bitmap = pic
        )
        activity.resumeSession()
    }

    override fun onError(e: Exception) {
        Logger.d(e.message)
        activity.resumeSession()
    }
}
