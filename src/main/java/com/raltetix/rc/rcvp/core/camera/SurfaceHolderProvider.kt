/*
 * Wraps one fixed SurfaceHolder so it can pass as a SurfaceProvider.
 */
package com.raltetix.rc.rcvp.core.camera

import android.view.SurfaceHolder

class SurfaceHolderProvider(val surface: SurfaceHolder): SurfaceProvider<SurfaceHolder> {

    override fun get(): SurfaceHolder = surface

}
