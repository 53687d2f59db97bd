package com.raltetix.rscommon.errorlog

/**
 * Passed, optionally, to the ErrorLog constructor through getOrCreate.
 */
interface UploadConfigProvider {
    val apiUrl: String
    val logDirectory: String
    val storagePath: String
}
