/*
 * Runs one pass of pending error-log uploads for each intent this IntentService handles. The API
 * URL and class name come from intent extras under the companion's keys, which ELUploadJob reads
 * too. When the uploader reports items left over, it schedules another run through
 * ErrorLogUploader.scheduler. isStale is open for subclasses and reaches the uploader through the
 * inner filter.
 */
package com.raltetix.rscommon.errorlog

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log

internal abstract class ELUploadService : IntentService("RSErrorLogUploadService") {
    companion object {
        val apiUrlKey = "extra_errorlog_api_url"
        val classNameKey = "extra_errorlog_service_classname"
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.i(ErrorLog2.tag, "Upload service start...")
        try {
            val apiUrl = intent?.getStringExtra(apiUrlKey)
            val className = intent?.getStringExtra(classNameKey)

            if(apiUrl.isNullOrEmpty()) {
                Log.w(ErrorLog2.tag, "No API URL for ErrorLog upload!!!")
            } else if(className.isNullOrEmpty()) {
                Log.w(ErrorLog2.tag, "Class name that implements IntentService not found")
            } else {
                val uploader = ErrorLogUploader()
                val notUploaded = uploader.uploadPending(this, apiUrl, UploadServiceFilter(this))
                // 3,600,000 ms puts the next run one hour later; an exception caught below is only
                // logged and schedules nothing.
                if(notUploaded > 0) {
                    Log.w(ErrorLog2.tag, "Failed $notUploaded items. Schedule next run...")
                    ErrorLogUploader.scheduler.schedule(this, className, apiUrl, 3600000)
                } else {
                    Log.i(ErrorLog2.tag, "All uploaded")
                }
            }
        } catch (e: Exception) {
            Log.w(ErrorLog2.tag, "ErrorLog Exception: $e")
        }
    }

    /**
     * Uses the same one-day default as ELUploadJob: an item whose timestamp is more than
     * 86,400,000 ms old counts as stale.
     */
    open fun isStale(item: ClientErrorRecord, exception: Exception): Boolean {
        return System.currentTimeMillis() - item.error.timestamp > java.util.concurrent.TimeUnit.DAYS.toMillis(1)
    }

    private inner class UploadServiceFilter(context: Context) : ErrorLogUploader.UploadFilter(context) {
        override fun isStale(item: ClientErrorRecord, e: Exception): Boolean {
            return this@ELUploadService.isStale(item, e)
        }
    }
}
