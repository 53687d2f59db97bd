/*
 * Keeps a camera-sized ARGB bitmap that the USB camera's frame callback fills, and on each update
 * draws it stretched to the buffer size, then the overlay and the toast. start must run first: it
 * reads the preview size, builds the scale matrix, allocates the frame bitmap and registers the
 * callback. A ReentrantLock guards the frame bitmap. backup copies the frame into the back bitmap
 * before freeing it, and release frees it and detaches the callback.
 */
package com.raltetix.rc.rcvp.core.media.buffer

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import com.raltetix.rc.rcvp.core.camera.UsbCameraController
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

class UvcFrameBuffer(width: Int, height: Int) : ImageBuffer(width, height), FrameBuffer {
	private var previewWidth = 0
	private var previewHeight = 0
	private var matrix: Matrix? = null
	private var frameBitmap: Bitmap? = null
	private var lastBitmap: Bitmap? = null
	private val lock = ReentrantLock()

	/**
	 * Runs on the camera callback. If the lock is held, the frame is dropped instead of waiting.
	 * The bitmap is checked again under the lock because backup or release may have freed it in
	 * between.
	 */
	private fun copyFrame(frame: UvcFrameBuffer, buffer: ByteBuffer) {
		if (frame.frameBitmap?.isRecycled == false) {
			if (frame.lock.isLocked)
				return

			frame.lock.lock()
			try {
				val bmp = frame.frameBitmap
				if (bmp != null && !bmp.isRecycled)
					bmp.copyPixelsFromBuffer(buffer)
			} finally {
				frame.lock.unlock()
			}
		}
	}

	override fun getFrontBitmap(): Bitmap? = bitmap
	override fun getBackBitmap(): Bitmap? = lastBitmap

	@Synchronized
	override fun backup() {
		lock.lock()
		try {
			if (frameBitmap != null && !frameBitmap!!.isRecycled) {
				val config = frameBitmap?.config
				// This is a mutable copy, so the back bitmap survives the recycle of the frame
				// bitmap just below.
				lastBitmap =
					if (frameBitmap != null && config != null && frameBitmap != null) frameBitmap!!.copy(
						config,
						true
					)
					else null
				frameBitmap?.recycle()
			}

			frameBitmap = null
		} finally {
			lock.unlock()
		}
		UsbCameraController.camera?.setFrameCallback(null, 0)
	}

	@Synchronized
	override fun start() {
		val camera = UsbCameraController.camera ?: throw Exception("no start")
		previewWidth = camera.previewSize.x
		previewHeight = camera.previewSize.y
		// 비율 유지하지 않고 화면에 맞춘다
		matrix = Matrix()
		// FILL scales each axis on its own, so a 640x480 preview drawn into 1280x720 scales x by 2
		// and y by 1.5.
		matrix?.setRectToRect(
			RectF(0F, 0F, previewWidth.toFloat(), previewHeight.toFloat()), RectF(
				0F,
				0F,
				width.toFloat(),
				height.toFloat()
			), Matrix.ScaleToFit.FILL
		)
		frameBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
		camera.setFrameCallback(
			{ buffer -> copyFrame(this@UvcFrameBuffer, buffer) }, 3
		)
	}

	override fun update(): Boolean {
		try {
			if (lock.isLocked)
				return false
			lock.lock()
			// Throwing sends control to the catch, which unlocks and returns false if start has
			// not run or the bitmap was freed.
			if (frameBitmap == null || frameBitmap!!.isRecycled) throw Exception("empty bitmap")
			drawBitmap(frameBitmap, matrix)
			drawOverlay()
			drawToast()
			lock.unlock()
			return true
		} catch (e: Exception) {
			if (lock.isLocked)
				lock.unlock()
		}
		return false
	}

	override fun release() {
		lock.lock()
		try {
			frameBitmap?.recycle()
			frameBitmap = null
		} finally {
			lock.unlock()
		}
		UsbCameraController.camera?.setFrameCallback(null, 0)
		super.release()
	}

}
