/*
 * Adapts ELUploadService.isStale into the removal predicate that uploadPending takes; filter and
 * invoke give the same answer.
 */
package com.raltetix.rscommon.errorlog

internal class UploadServiceFilter(
    private val service: ELUploadService
) : (ClientErrorRecord, Exception) -> Boolean {
    fun filter(item: ClientErrorRecord, e: Exception): Boolean {
        return service.isStale(item, e)
    }

    override fun invoke(item: ClientErrorRecord, e: Exception): Boolean {
        return service.isStale(item, e)
    }
}
