/*
 * A content state other than OnShow; pairRenderWithContent maps it to a null pair.
 */
package com.raltetix.rc.rcvp.core.ui.toast

internal object HiddenContentState : ToastContentState
