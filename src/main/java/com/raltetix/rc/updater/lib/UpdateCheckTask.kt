/*
 * Runs one update check on a worker thread. It takes the listener's prepare() result and validates
 * it when it is JSON text. It then reports an error, a launch intent or an Installer back through
 * the listener. Every listener callback made here runs on that worker thread.
 */
package com.raltetix.rc.updater.lib

import android.content.Context
import logging.Logger
import org.json.JSONObject

internal class UpdateCheckTask(
    private val updater: Updater<*>,
    private val callback: UpdateListener<*>,
    private val context: Context,
    private val installationWebUrl: String,
    private val isOnlyMarketUpdate: Boolean
) : Runnable {
  override fun run() {
    Logger.debug("onPrepare")
    val data = callback.prepare()
    Logger.verbose("original result data \r $data")
    val installInfo: InstallInfo
    // A null result matches neither branch and throws.
    when (data) {
      is String -> {
        if (data.isEmpty()) {
          return callback.onError(UpdateError(UpdateErrorCode.ERROR_JSON_NULL_OR_EMPTY))
        }
        if (updater.isJsonBroken(data)) {
          return callback.onError(UpdateError(UpdateErrorCode.ERROR_JSON_INVALID_FORMAT))
        }
        // Checked before isRetcodeNotOk, since 999 also differs from 100 and would otherwise be
        // reported as ERROR_INVALID_RESPONSE_UNKNOWN.
        if (updater.checkRetcode999(data)) {
          return callback.onError(UpdateError(UpdateErrorCode.ERROR_INVALID_RESPONSE_999, updater.parseRetMessage(data)))
        }
        if (updater.isRetcodeNotOk(data)) {
          return callback.onError(UpdateError(UpdateErrorCode.ERROR_INVALID_RESPONSE_UNKNOWN))
        }
        // A JSONException from a missing field is not caught here.
        installInfo = updater.buildInstallInfo(context, installationWebUrl, JSONObject(data))
      }
      is InstallInfo -> installInfo = data
      else -> throw RuntimeException("Invalid return type of function updateCheckTask().")
    }
    Logger.debug("onCompleted : $installInfo")
    if (installInfo.installFiles.isEmpty()) {
      callback.onStartApp(
          context.packageManager.getLaunchIntentForPackage(
              installInfo.startPackageName
          )
      )
    } else {
      callback.onInstall(Installer(context, installInfo, isOnlyMarketUpdate))
    }
  }
}
