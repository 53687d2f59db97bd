package com.raltetix.rs.util

import com.raltetix.rc.rcvp.core.util.UrlUtils
import com.raltetix.rs.service.ErrorLogUploadService
import com.raltetix.rscommon.errorlog.UploadConfigProvider

/**
 * apiUrl and storagePath both yield ErrorLogUploadService's class name. logDirectory holds the
 * formatted collector URL.
 */
class AppErrorLogConfig : UploadConfigProvider {
    override val apiUrl: String
        get() = ErrorLogUploadService()::class.java.name

    override val storagePath: String
        get() = ErrorLogUploadService()::class.java.name

    override val logDirectory: String
        get() = UrlUtils.buildUrl("collector/el")
}
