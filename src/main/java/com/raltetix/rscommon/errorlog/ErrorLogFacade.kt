/*
 * Static entry points that forward to the ErrorLog singleton; the reporting calls do nothing until
 * an instance exists, because each goes through a null-safe call on ErrorLog.instance.
 */
package com.raltetix.rscommon.errorlog

import android.content.Context
import kotlin.jvm.JvmStatic

object ErrorLogFacade {

    @JvmStatic
    fun getOrCreate(context: Context, product: ErrorLogProduct, appType: AppType, version: String, configProvider: UploadConfigProvider?): ErrorLog {
        // An existing instance wins, and all arguments are then ignored.
        return ErrorLog.instance ?: ErrorLog(context, product, appType, version, configProvider)
    }

    val tag: String get() = ErrorLog.TAG
    val instance: ErrorLog? get() = ErrorLog.instance

    fun setInstance(log: ErrorLog?) {
        ErrorLog.setInstance(log)
    }

    @JvmStatic
    fun setCorrelationId(corID: String) {
        ErrorLog.instance?.setUserTag(corID)
    }

    @JvmStatic
    fun reportError(errorCode: String, errorMessage: String, reason: String) {
        ErrorLog.instance?.reportError(errorCode, errorMessage, reason)
    }
}
