/*
 * Wraps ELUploadJob.isStale as the removal predicate that uploadPending takes; filter and invoke
 * return the same result.
 */
package com.raltetix.rscommon.errorlog

internal class UploadJobFilter(
    private val job: ELUploadJob
) : (ClientErrorRecord, Exception) -> Boolean {
    fun filter(item: ClientErrorRecord, e: Exception): Boolean {
        return job.isStale(item, e)
    }

    override fun invoke(item: ClientErrorRecord, e: Exception): Boolean {
        return job.isStale(item, e)
    }
}
