/*
 * Wraps a Toast as a ToastRender; toString prints under ToastRender's name.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.widget.Toast

internal data class ToastRender2(val toast: Toast) : ToastRender {
    override fun toString(): String = "ToastRender(toast=$toast)"
}
