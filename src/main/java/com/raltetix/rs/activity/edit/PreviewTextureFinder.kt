/*
 * Looks up the preview camera TextureView in the activity's current layout.
 */
package com.raltetix.rs.activity.edit

import android.view.TextureView
import com.raltetix.rtc.DrawableIds
import kotlin.jvm.functions.Function0

internal class PreviewTextureFinder(
    private val activity: PreviewActivity
) : Function0<TextureView> {

    override fun invoke(): TextureView {
        // The !! throws NullPointerException if the current layout lacks this view id.
        return activity.findViewById<TextureView>(DrawableIds.previewCameraSurfaceView)!!
    }
}
