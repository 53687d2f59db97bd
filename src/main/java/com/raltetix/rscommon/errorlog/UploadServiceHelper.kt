package com.raltetix.rscommon.errorlog

/**
 * Accessors for the keys defined by [ELUploadService].
 */
object UploadServiceHelper {
    /**
     * Returns the class-name key of ELUploadService, used as the action string.
     */
    fun getServiceAction(): String = ELUploadService.classNameKey
    fun getExtraKey(): String = ELUploadService.apiUrlKey
}
