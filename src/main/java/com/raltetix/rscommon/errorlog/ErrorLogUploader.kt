/*
 * Sends locally stored error records to a server as multipart/form-data POSTs. uploadPending reads
 * the pending records from ErrorLogDatabase and passes each one to sendRequest. Depending on the
 * outcome and a caller-supplied predicate, it then marks the record uploaded, keeps it or deletes
 * it. sendRequest builds each request body by hand with a fresh random boundary.
 */
package com.raltetix.rscommon.errorlog

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

class ErrorLogUploader {

    companion object {
        /**
         * CRLF, the line ending that multipart bodies use between delimiters, headers and content;
         * MultipartPartBuilder uses it too.
         */
        val lineSeparator: String = "\r\n"
        val jobId: Int = 100001234

        val scheduler: UploadScheduler = UploadScheduler()
    }

    /**
     * The isRemoveFunc of uploadPending: an item whose upload threw is removed when isStale says so.
     */
    abstract class UploadFilter(context: Context) : (ClientErrorRecord, Exception) -> Boolean {
        /**
         * Subclasses decide here, given the failing record and its exception, whether the record
         * should be dropped.
         */
        abstract fun isStale(item: ClientErrorRecord, e: Exception): Boolean

        override fun invoke(item: ClientErrorRecord, e: Exception): Boolean = isStale(item, e)
    }

    /**
     * Returns a fixed prefix plus eleven characters, because 0..10 is inclusive. Each index is
     * Math.random() times 100, rounded and taken modulo the 62-character alphabet, so 0.7 gives 70
     * % 62 = 8, which picks 'i'.
     */
    private fun generateBoundary(): String {
        val strBound = StringBuffer("----------ELUploadBoundary")
        val base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        for (i in 0..10) {
            val index = (Math.random() * 100).roundToInt() % base.length
            strBound.append(base[index])
        }
        return strBound.toString()
    }

    /**
     * Returns true only for HTTP 200 and false for any other status. Any exception is logged and
     * rethrown to the caller, and the connection is disconnected in every case.
     */
    private fun sendRequest(apiURL: String, item: ClientErrorRecord): Boolean {
        var httpCon: HttpURLConnection? = null
        try {
            val boundary = generateBoundary()
            // Delimiter lines carry two extra leading dashes before the boundary declared in the
            // Content-Type header.
            val bound = "--$boundary"
            val contentType = "multipart/form-data; boundary=$boundary"

            val url = URL(apiURL)
            httpCon = url.openConnection() as HttpURLConnection
            httpCon.requestMethod = "POST"
            httpCon.doInput = true
            httpCon.doOutput = true

            // Add HTTP headers
            httpCon.addRequestProperty("Content-Type", contentType)
            // Line breaks are stripped from the client JSON because a header value must stay on
            // one line.
            httpCon.addRequestProperty("X-Client-Info", item.client.toJson().replace("[\\r\\n]".toRegex(), ""))

            val encoder = MultipartEncoder.encoder
            val partBuilder = MultipartPartBuilder(encoder)

            val outputStream = httpCon.outputStream
            // Five text fields are written in this order, each opened by its own delimiter line.
            outputStream.write(partBuilder.invoke(boundary, "errorCode", item.error.errorCode))
            outputStream.write(partBuilder.invoke(boundary, "errorMessage", item.error.errorMessage))
            outputStream.write(partBuilder.invoke(boundary, "timestamp", item.error.timestamp.toString()))
            outputStream.write(partBuilder.invoke(boundary, "correlationId", item.error.correlationId))
            outputStream.write(partBuilder.invoke(boundary, "errorDetail", item.error.errorDetail))

            // A file part is added only when a path is set and the file exists; otherwise the
            // missing file is logged and the request goes out without it.
            if (item.error.filePath.isNotEmpty()) {
                val attFile = File(item.error.filePath)
                if (attFile.exists()) {
                    Log.i(ErrorLog2.TAG, "Attachment: " + item.error.filePath)
                    outputStream.write(encoder(bound + lineSeparator))

                    val mime = "application/octet-stream"
                    outputStream.write(encoder("Content-Type: $mime$lineSeparator"))
                    outputStream.write(encoder("Content-Disposition: form-data; filename=\"${attFile.name}\"; name=\"file\"$lineSeparator$lineSeparator"))

                    val fis = FileInputStream(attFile)
                    val bufferSize = 1024 * 1024
                    val buf = ByteArray(bufferSize)
                    var ll: Int

                    try {
                        // Copies the file in 1 MiB chunks until read returns -1 at the end of the
                        // stream.
                        while (0 < (fis.read(buf).also { ll = it }))
                            outputStream.write(buf, 0, ll)
                    } finally {
                        fis.close()
                    }

                    outputStream.write(encoder(lineSeparator))
                } else {
                    Log.w(ErrorLog2.TAG, "Attachment set, but file not exists: " + item.error.filePath)
                }
            }

            outputStream.write(encoder("$bound--$lineSeparator"))
            outputStream.flush()

            if (httpCon.responseCode == HttpURLConnection.HTTP_OK) {
                val response = InputStreamReader(httpCon.inputStream, Charsets.UTF_8).readText()
                Log.i(ErrorLog2.TAG,"ErrorLog upload response: $response")
                return true
            } else {
                Log.w(ErrorLog2.TAG, "ErrorLog upload failed: HTTP " + httpCon.responseCode + " " + httpCon.responseMessage)
                return false

            }
        } catch (e: Exception) {
            Log.w(ErrorLog2.TAG, "ErrorLog exception: $e")
            throw e
        } finally {
            httpCon?.disconnect()
        }
    }


    /**
     * It attempts to send pending items to server.
     * isRemoveFunc decides whether an item whose upload threw an exception should be removed from the pending list.
     * @return How many items failed with an exception and were kept for a later attempt
     */
    fun uploadPending(context: Context, apiUrl: String, isRemoveFunc: (ClientErrorRecord, Exception) -> Boolean): Int {
        val agent = ErrorLogDatabase.getInstance(context)
        var pendingCount = 0

        Log.i(ErrorLog2.TAG, "Upload to $apiUrl")
        for (item in agent.getPendingItems()) {
            Log.i(ErrorLog2.TAG, "Upload: ErrorItem '" + item.error.errorMessage + "' at " + item.error.timestamp)
            // isDelete alone does not trigger file removal; the finally block also needs
            // deleteResult, which only a database call sets to true.
            var isDelete = true
            var deleteResult = false

            try {
                if (sendRequest(apiUrl, item)) {
                    Log.i(ErrorLog2.TAG, "Uploaded OK")
                    isDelete = true
                    deleteResult = agent.markUploaded(item.error.id)
                } else {
                    // A non-200 reply keeps the record pending but is not counted in the return
                    // value.
                    isDelete = false
                }
            } catch (ex: Exception) {
                // When the predicate says remove, the record is deleted from the database rather
                // than marked uploaded; otherwise it stays and is counted.
                if (isRemoveFunc(item, ex)) {
                    Log.i(ErrorLog2.TAG, "Delete current error log item...")
                    deleteResult = agent.deleteLogItem(item.error.id)
                    isDelete = true
                } else {
                    ++pendingCount
                    isDelete = false
                }
            } finally {
                // The attachment file is deleted only after the record was marked uploaded or
                // deleted and that database call reported success.
                if (isDelete && deleteResult && item.error.filePath.isNotEmpty()) {
                    File(item.error.filePath).delete()
                    Log.i(ErrorLog2.TAG, "Delete attachment: " + item.error.filePath)
                }
            }
        }
        return pendingCount
    }
}
