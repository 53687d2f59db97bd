/*
 * The attach result emitted when the observed view leaves its window.
 */
package com.raltetix.rc.rcvp.core.ui.toast

object DetachedState : AttachState
