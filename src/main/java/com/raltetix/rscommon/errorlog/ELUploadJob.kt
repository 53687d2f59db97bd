/*
 * Runs one pass of pending error-log uploads as a JobScheduler job, for API 21 and up. onStartJob
 * reads the API URL and class name from the job extras, under the same keys ELUploadService uses.
 * It hands the URL and a filter to ErrorLogUploader.uploadPending, and asks the system to
 * reschedule when that call returns a positive count or an exception is thrown. Subclasses can
 * override isStale, which the inner filter forwards to the uploader.
 */
package com.raltetix.rscommon.errorlog

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.os.Build
import android.util.Log

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal abstract class ELUploadJob : android.app.job.JobService() {
    override fun onStartJob(param: JobParameters?): Boolean {
        Log.i(ErrorLog2.tag, "Upload service(Job) start...")
        var needReschedule = false
        try {
            var apiUrl: String? = null
            var className: String? = null
            if(param!=null && param.extras != null) {
                apiUrl = param.extras?.getString(ELUploadService.apiUrlKey)
            }
            if(param!=null && param.extras != null) {
                className = param.extras?.getString(ELUploadService.classNameKey)
            }

            // Both extras must be non-empty; otherwise the job ends without rescheduling.
            if(apiUrl.isNullOrEmpty()) {
                Log.w(ErrorLog2.tag, "No API URL for ErrorLog upload")
            } else if(className.isNullOrEmpty()) {
                Log.w(ErrorLog2.tag, "Classname not provieded")
            } else {
                val uploader = ErrorLogUploader()
                val notUploaded = uploader.uploadPending(this, apiUrl, UploadJobFilter(this))
                if(notUploaded <= 0) {
                    Log.i(ErrorLog2.tag, "All uploaded.")
                } else {
                    Log.w(ErrorLog2.tag, "Failed $notUploaded items. Will schedule for rerun...")
                    needReschedule = true
                }
            }
        } catch (e: Exception) {
            Log.w(ErrorLog2.tag, "ErrorLog Exception: $e")
            needReschedule = true
        }

        // Reports completion here; needReschedule is true only when the returned count is positive
        // or an exception was caught.
        jobFinished(param, needReschedule)
        return true
    }

    override fun onStopJob(p0: JobParameters?): Boolean {
        return true
    }

    /**
     * By default an item is stale once it is more than a day old; for example, one logged 25 hours
     * ago is 90,000,000 ms old, which is over 86,400,000.
     */
    open fun isStale(item: ClientErrorRecord, exception: Exception): Boolean {
        return System.currentTimeMillis() - item.error.timestamp > java.util.concurrent.TimeUnit.DAYS.toMillis(1)
    }

    private inner class UploadJobFilter(context: Context) : ErrorLogUploader.UploadFilter(context) {
        override fun isStale(item: ClientErrorRecord, e: Exception): Boolean {
            return this@ELUploadJob.isStale(item, e)
        }
    }
}
