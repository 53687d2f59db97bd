/*
 * A closed set of targets that a toast view is shown through.
 */
package com.raltetix.rc.rcvp.core.ui.toast

internal sealed interface ToastRender
