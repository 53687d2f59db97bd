package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View

/**
 * displayDuration is in milliseconds. A null view with 0 is used as the initial throttle seed.
 */
data class ToastContent(val contentView: View?, val displayDuration: Int)
