/*
 * The attach result that holds the bitmap drawn from the attached view.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.graphics.Bitmap

data class AttachedBitmap(val bitmap: Bitmap) : AttachState
