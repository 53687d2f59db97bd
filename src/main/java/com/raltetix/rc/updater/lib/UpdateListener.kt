/*
 * Callbacks for one update check; prepare must return String or InstallInfo.
 */
package com.raltetix.rc.updater.lib

import android.content.Intent

interface UpdateListener<T> {

  fun prepare() : T

  fun onStartApp(startAppIntent: Intent?)

  fun onError(updateError: UpdateError)

  fun onFinish()

  fun onInstall(installer: Installer)
}
