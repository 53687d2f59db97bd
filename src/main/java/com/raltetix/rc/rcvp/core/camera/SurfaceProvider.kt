/*
 * Hands out a surface object of type T each time get is called.
 */
package com.raltetix.rc.rcvp.core.camera

interface SurfaceProvider<T> {

    fun get(): T

}
