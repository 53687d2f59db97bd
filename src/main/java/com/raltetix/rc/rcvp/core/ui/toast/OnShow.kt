/*
 * The content state that carries the content pairRenderWithContent pairs with a render.
 */
package com.raltetix.rc.rcvp.core.ui.toast

internal data class OnShow(val content: ToastContent) : ToastContentState
