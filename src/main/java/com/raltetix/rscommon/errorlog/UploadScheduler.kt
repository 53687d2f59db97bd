/*
 * Schedules a later run of an upload service named by its class name, passing the API URL as an
 * extra under ELUploadService.apiUrlKey. schedule uses JobScheduler on Lollipop and later, and a
 * one-shot AlarmManager wake-up on older releases.
 */
package com.raltetix.rscommon.errorlog

import android.annotation.TargetApi
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import kotlin.math.roundToInt

class UploadScheduler {

    /**
     * JobScheduler replaces a pending job that has the same id, so repeated calls keep only the
     * latest schedule.
     */
    val jobId: Int get() = ErrorLogUploader.jobId

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun scheduleJob(context: Context, jobClassName: String, apiUrl: String, minLatency: Long) {
        val bundle = android.os.PersistableBundle().apply {
            putString(ELUploadService.apiUrlKey, apiUrl)
        }

        // A ClassNotFoundException here reaches the caller, unlike in scheduleAlarm, which catches
        // and logs it.
        val myServiceClass = Class.forName(jobClassName)
        val jobInfo = android.app.job.JobInfo.Builder(jobId, ComponentName(context, myServiceClass.name))
            .setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_ANY)
            .setExtras(bundle)
            .setMinimumLatency(minLatency)
            .build()

        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as android.app.job.JobScheduler
        jobScheduler.schedule(jobInfo)
    }

    private fun scheduleAlarm(context: Context, clsName: String, apiUrl: String, nextRunUTC: Long) {
        try {
            val serviceClass = Class.forName(clsName)
            val intent = Intent(context, serviceClass).apply {
                putExtra(ELUploadService.apiUrlKey, apiUrl)
            }

            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent for a given
            // service and refreshes its extras, and set replaces any earlier alarm for that
            // PendingIntent.
            am.set(AlarmManager.RTC_WAKEUP, nextRunUTC, PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
            Log.i(ErrorLog2.TAG, "Upload will retry at UTC $nextRunUTC")
        } catch (e: ClassNotFoundException) {
            Log.w(ErrorLog2.TAG, Log.getStackTraceString(e))
        }
    }

    fun schedule(context: Context, serviceClassName: String, apiUrl: String, minLatency: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scheduleJob(context, serviceClassName, apiUrl, minLatency.toLong())
        } else {
            val utcNow = System.currentTimeMillis()

            // Pick a random time within six hours for the next upload attempt
            val nextRunUTC = (minLatency + Math.random() * (1000 * 60 * 60 * 6 - minLatency)).roundToInt() + utcNow
            scheduleAlarm(context, serviceClassName, apiUrl, nextRunUTC)
        }
    }
}
