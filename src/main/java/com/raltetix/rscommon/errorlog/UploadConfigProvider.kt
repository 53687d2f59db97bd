/*
 * Exposes three read-only strings: an API URL and two service class names.
 */
package com.raltetix.rscommon.errorlog

interface UploadConfigProvider {
    val jobServiceClassName: String
    val apiUrl: String
    val intentServiceClassName: String
}
