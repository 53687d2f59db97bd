package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View

/**
 * duration is in milliseconds. A null view with 0 is used as the initial throttle seed.
 */
data class Content(val view: View?, val duration: Int)
