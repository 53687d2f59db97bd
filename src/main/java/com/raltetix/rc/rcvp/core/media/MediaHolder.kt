/*
 * Holds the single MediaEncoder, created when this object is first used.
 */
package com.raltetix.rc.rcvp.core.media

internal object MediaHolder {

    val encoder = MediaEncoder()

}
