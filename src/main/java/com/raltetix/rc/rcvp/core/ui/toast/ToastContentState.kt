/*
 * A closed set of content states that ToastController pairs with renders.
 */
package com.raltetix.rc.rcvp.core.ui.toast

internal sealed interface ToastContentState
