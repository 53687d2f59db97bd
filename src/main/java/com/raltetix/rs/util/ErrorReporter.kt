/*
 * Initializes the shared error log for this host app and sends error reports to it, with the
 * reason wrapped as a JSON detail.
 */
package com.raltetix.rs.util

import android.content.Context
import com.google.gson.Gson
import com.raltetix.rscommon.errorlog.AppType
import com.raltetix.rscommon.errorlog.ErrorLog2
import com.raltetix.rscommon.errorlog.ErrorLogProduct

object ErrorReporter {
    /**
     * The Java callers' name for this object.
     */
    @JvmField
    val instance: ErrorReporter = this

    var isEnabled: Boolean = true

    fun initErrorLog(context: Context) {
        ErrorLog2.Companion.getOrCreate(
            context,
            ErrorLogProduct("RemoteCall_VP", "asp"),
            AppType.Host,
            "7.6.2.290",
            AppErrorLogConfig()
        )
    }

    /**
     * With reportOption false the report is dropped. Gson serializes the reason as a name/value
     * object, so reason timeout becomes {"name":"detail","value":"timeout"}.
     */
    fun reportError(errorCode: String, errorMessage: String, reason: String, reportOption: Boolean = true) {
        if (reportOption) {
            ErrorLog2.Companion.reportError(
                errorCode, errorMessage, Gson().toJson(
                    NameValuePair("detail", reason)
                )
            )
        }
    }
}
