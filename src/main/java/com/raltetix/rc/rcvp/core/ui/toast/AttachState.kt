/*
 * A closed set of results emitted when a view attaches or detaches.
 */
package com.raltetix.rc.rcvp.core.ui.toast

sealed interface AttachState
