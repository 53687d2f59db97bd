/*
 * Applies each incoming Matrix to the activity's preview texture and resizes the drawing area to
 * the bounds that the matrix produces.
 */
package com.raltetix.rs.activity.edit

import android.graphics.Matrix
import io.reactivex.rxjava3.functions.Consumer

internal class PreviewTransformConsumer(
    private val activity: PreviewActivity
) : Consumer<Matrix> {

    override fun accept(data: Matrix) {
        applyTransform(
            previewMatrix = data
        )
    }

    private fun applyTransform(
        previewMatrix: Matrix
    ) {
        // The same matrix is used for the texture and for the bounds, so both stay aligned. The
        // float width and height are truncated by toInt, so 719.8 becomes 719.
        activity.getActivityTextureView().setTransform(previewMatrix)
        // 변형된 영역의 width 와 height 를 구한다.
        val rect = activity.getTransformedRect(activity.binding.root, previewMatrix)
        // 수정된 화면의 width height 를 설정한다.
        activity.setDrawingSize(rect.width().toInt(), rect.height().toInt())
    }
}
