/*
 * A bitmap frame source that is started, updated per frame, backed up and released.
 */
package com.raltetix.rc.rcvp.core.media.buffer

import android.graphics.Bitmap

interface FrameBuffer {

	fun getFrontBitmap():Bitmap?

	fun getBackBitmap():Bitmap?

	fun backup()

	fun start()

	fun update():Boolean

	fun release()
}
