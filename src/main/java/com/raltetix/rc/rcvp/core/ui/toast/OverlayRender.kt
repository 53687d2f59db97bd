/*
 * A render target whose view scheduleRemoval removes through the held WindowManager.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.view.WindowManager

internal data class OverlayRender(val windowManager: WindowManager) : ToastRender
