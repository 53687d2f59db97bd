package com.raltetix.rs.util

import com.raltetix.rc.rcvp.core.util.UrlUtils
import com.raltetix.rs.service.ErrorLogUploadService
import com.raltetix.rscommon.errorlog.UploadConfigProvider

/**
 * jobServiceClassName and intentServiceClassName both yield ErrorLogUploadService's class name.
 * apiUrl holds the formatted collector URL.
 */
class AppErrorLogConfig : UploadConfigProvider {
    override val jobServiceClassName: String
        get() = ErrorLogUploadService()::class.java.name

    override val intentServiceClassName: String
        get() = ErrorLogUploadService()::class.java.name

    override val apiUrl: String
        get() = UrlUtils.buildUrl("collector/el")
}
