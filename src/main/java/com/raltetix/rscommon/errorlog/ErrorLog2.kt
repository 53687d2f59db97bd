/*
 * Records app errors in a local database and asks the platform to upload them. getOrCreate builds
 * the single instance, whose init stores a client-info row tagged with a persisted device id and
 * keeps that row's id. reportError then saves an item linked to that row, carrying the current
 * user tag and the path of a fresh logcat dump. After each save, scheduleUpload passes the API URL
 * and service class name to a JobScheduler job on API 21 and up, or to a started service below
 * that.
 */
package com.raltetix.rscommon.errorlog

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import androidx.core.content.edit
import java.io.File
import java.util.UUID
import android.text.TextUtils

/**
 * Only getOrCreate can construct this class. Each construction adds a client-info row and keeps its id
 * as logId, so every later error item is tied to that row.
 */
class ErrorLog2 private constructor(
        private val context: Context,
        product: ErrorLogProduct,
        appType: AppType,
        version: String,
        private val configProvider: UploadConfigProvider?) {
    /**
     * SharedPreferences file and key under which the device id is kept, so later launches reuse
     * the first value.
     */
    private val prefName = "rserrorlog"
    private val androidIdKey = "pref_android_id"
    /**
     * Client-info row id from the database; it is -1 only until init assigns it, and it is passed
     * with every saved error item.
     */
    private var logId: Long = -1
    /**
     * Copied into each new item as its correlation id; it starts empty and is changed through
     * setUserTagGlobal.
     */
    private var userTag: String = ""

    init {
        val androidId = getAndroidId(context)
        this.logId = ErrorLogDatabase.getInstance(context).insertClientInfo(product, appType, version, androidId)
        this.userTag = ""
        // Assigned inside the constructor, so the instance is published while getOrCreate still
        // holds its lock.
        instance = this
        Log.i(TAG, "ErrorLog initialized. android_id=$androidId")
        // An upload is requested at start-up as well as after each saved error.
        scheduleUpload()
    }

    /**
     * Returns the stored id if the preference exists. Otherwise it reads
     * Settings.Secure.ANDROID_ID, falls back to a random UUID when that is null or empty, and
     * stores the result. Any exception is logged, and the value reached so far is returned, which
     * is empty if none was reached.
     */
    fun getAndroidId(context: Context): String {
        var androidId = ""

        try {
            val pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            when {
                // Only contains is checked, so a stored value is used even when it is an empty
                // string.
                pref.contains(androidIdKey) -> {
                    androidId = pref.getString(androidIdKey, "") ?: ""
                    Log.d(TAG, "android_id from stored set: $androidId")
                }

                else -> {
                    androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = UUID.randomUUID().toString()
                        Log.d(TAG, "Generate random UUID as android_id: $androidId")
                    } else Log.d(TAG, "android_id: $androidId")

                    // commit = true writes synchronously, so the id is on disk before init inserts
                    // the client row.
                    pref.edit(commit = true) {
                        putString(androidIdKey, androidId)
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to generate android_id")
        }

        return androidId
    }

    // logcat -v threadtime -d -f <full path>
    private fun dumpLogcat(): String? {
        // Each dump gets its own file under filesDir/logs, named by the current epoch
        // milliseconds; two dumps in the same millisecond share a name.
        val fileName = "${context.filesDir?.absolutePath}/logs/${System.currentTimeMillis()}.log"
        val logFile = File(fileName)

        val parentDir = logFile.parentFile
        // Returns null, so the item's path becomes empty, when the logs directory is not writable
        // or cannot be created.
        if (parentDir.exists()) {
            if (!parentDir.canWrite()) {
                Log.i(TAG, "No write permission on " + parentDir.absolutePath)
                return null
            }
        } else {
            if (!parentDir.mkdirs()) {
                Log.i(TAG, "mkdir failed on " + parentDir.absolutePath)
                return null
            }
        }

        // --pid limits output to this process, and -d dumps the buffer and exits. exec is not
        // awaited here, so the file may still be filling when its path is stored; a background
        // thread waits for the process and closes its streams.
        val command = arrayOf("logcat", "-v", "threadtime", "--pid=" + Process.myPid(), "-d", "-f", logFile.absolutePath)
        val logcat = Runtime.getRuntime().exec(command)
        Thread {
            try {
                logcat.waitFor()
            } catch (e: InterruptedException) {
                Log.w(TAG, "Interrupted while waiting for logcat")
            } finally {
                logcat.outputStream.close()
                logcat.inputStream.close()
                logcat.errorStream.close()
            }
        }.start()
        Log.i(TAG, "Dump current logs to ${logFile.absolutePath}")

        return logFile.absolutePath
    }

    /**
     * Builds the item and attaches the dump path, or an empty string if the dump was skipped. It
     * inserts the item under logId and then requests an upload.
     */
    private fun saveEntry(errorCode: String, errorMessage: String, reason: String) {
        with(ErrorItem(errorCode, errorMessage)) {
            timestamp = System.currentTimeMillis()
            correlationId = userTag
            errorDetail = reason
            filePath = dumpLogcat()?:""
            // getInstanceOrNull is used here, so nothing is inserted when the database instance is
            // absent.
            ErrorLogDatabase.getInstanceOrNull()?.insertErrorItem(logId, this)
        }
        scheduleUpload()
    }

    /**
     * Does nothing without a config provider. On the job path one fixed jobId is reused, so each
     * schedule call replaces the pending upload job instead of adding another. A class name that
     * cannot be loaded is logged, and no upload is requested.
     */
    private fun scheduleUpload() {
        configProvider?.let { cp ->
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val className = cp.jobServiceClassName
                    Log.i(TAG, "JobService class name: $className")
                    val cn = Class.forName(className)
                    val bundle = PersistableBundle()
                    bundle.putString(ELUploadService.apiUrlKey, cp.apiUrl)
                    bundle.putString(ELUploadService.classNameKey, className)

                    val jobId = ErrorLogUploader.jobId
                    // Any network type is the only constraint set on the job.
                    val jobInfo = JobInfo.Builder(jobId, ComponentName(context, cn.name))
                            .setExtras(bundle)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .build()

                    val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    scheduler.schedule(jobInfo)
                } else {
                    val className = cp.intentServiceClassName
                    Log.i(TAG, "IntentService class name for uploading: $className")
                    val cn = Class.forName(className)
                    val intent = Intent(context, cn)
                    intent.putExtra(ELUploadService.apiUrlKey, cp.apiUrl)
                    intent.putExtra(ELUploadService.classNameKey, className)
                    context.startService(intent)
                }
            } catch (e: ClassNotFoundException) {
                Log.w(TAG, Log.getStackTraceString(e))
            }
        }
    }

    companion object {
        var TAG = "RSErrorLog"
        /**
         * Reads TAG on each access, so a reassigned TAG also shows through tag.
         */
        val tag: String get() = TAG
        @Volatile
        var instance: ErrorLog2? = null

        @JvmStatic
        fun getOrCreate(context: Context,
				product: ErrorLogProduct,
				appType: AppType,
                version: String,
                configProvider: UploadConfigProvider? = null): ErrorLog2 {
            // Double-checked locking on the @Volatile field. A later getOrCreate returns the first
            // instance and ignores its own arguments.
            return instance ?: synchronized(this) {
                instance ?: ErrorLog2(context, product, appType, version, configProvider)
            }
        }

        @JvmStatic
        fun reportError(errorCode: String, errorMessage: String, reason: String) {
            // Silently dropped until getOrCreate has run.
            instance?.saveEntry(errorCode, errorMessage, reason)
        }

        @JvmStatic
        fun setUserTagGlobal(tag: String) {
            // Affects only items saved after this call.
            instance?.userTag = tag
        }
    }
}
