/*
 * Used as an RxJava BiFunction, each call pairs the incoming content with the previous content's
 * displayDuration widened to Long; the previous pair's Long is never read.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.functions.BiFunction

/**
 * 새 content를 이전 content의 displayDuration과 짝지은 Pair로 만든다.
 */
internal object TimestampPairer : BiFunction<Pair<ToastContent, Long>, ToastContent, Pair<ToastContent, Long>> {
    fun pairWithElapsed(
        prev: Pair<ToastContent, Long>,
        next: ToastContent,
    ): Pair<ToastContent, Long> {
        return next to prev.first.displayDuration.toLong()
    }

    override fun apply(prev: Pair<ToastContent, Long>, next: ToastContent): Pair<ToastContent, Long> {
        return pairWithElapsed(prev, next)
    }
}
