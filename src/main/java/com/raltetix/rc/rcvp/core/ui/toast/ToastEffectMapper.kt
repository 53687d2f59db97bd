/*
 * Turns each content into the AttachState stream produced by its contentView's attachBitmap, so a
 * content without a view contributes no states rather than an error.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * content의 contentView를 AttachState 시퀀스로 매핑한다.
 * contentView가 null이면 빈 Observable을 반환한다.
 */
internal object ToastEffectMapper : Function<ToastContent, ObservableSource<out AttachState>> {
    fun mapToEffects(content: ToastContent): ObservableSource<out AttachState> {
        // Read once into a local so the null check can smart-cast it.
        val contentView = content.contentView
        return if (contentView != null) {
            contentView.attachBitmap()
        } else {
            Observable.empty()
        }
    }

    override fun apply(content: ToastContent): ObservableSource<out AttachState> {
        return mapToEffects(content)
    }
}
