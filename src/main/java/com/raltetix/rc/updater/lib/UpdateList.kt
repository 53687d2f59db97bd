/*
 * Builds the installation web URL from an InstallInfo's installFiles queue, wires an
 * InstallBroadcastReceiver to package broadcasts, and reorders that queue. The JSON marks only the
 * first entry as needing an update. So dropFirstEntry and moveEntryToEnd decide which file the
 * next built URL targets.
 */
package com.raltetix.rc.updater.lib

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.raltetix.rc.updater.lib.receiver.InstallBroadcastReceiver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * The JSON list is URL-encoded as UTF-8 and appended after a literal "?updateList=", so
 * installationWebUrl should carry no query string of its own.
 */
fun InstallInfo.buildUpdateUrl(context: Context): String {
    var queryUrl = installationWebUrl + "?updateList="
    queryUrl += URLEncoder.encode(
        buildUpdateListJson(
            this,
            context
        ), "UTF-8"
    )
    return queryUrl
}

/**
 * The callback is set before registering so that an early broadcast already sees it. REPLACED is
 * subscribed, but onReceive forwards only added and removed events.
 */
fun InstallBroadcastReceiver.registerPackageReceiver(
    context: Context,
    callback: (packageName: String, versionCode: Int) -> (Unit)
) {
    this.packageAddedCallback = callback

    val intentFilter: IntentFilter = IntentFilter()
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
    intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED)
    intentFilter.addDataScheme("package")
    context.registerReceiver(this, intentFilter)
}

fun InstallBroadcastReceiver.unregisterReceiver(context: Context): Unit {
    context.unregisterReceiver(this)
}

fun InstallInfo.dropFirstEntry() {
    val installFiles: MutableList<InstallFile> = this.installFiles
    if (installFiles.isNotEmpty()) {
        installFiles.removeAt(0)
    }
}

/**
 * Only the first entry with that name moves to the tail, and the others keep their order: [a, b,
 * c] with "a" gives [b, c, a]. An unknown name changes nothing.
 */
fun InstallInfo.moveEntryToEnd(lastInstallPackageName: String) {
    val installFiles = this.installFiles

    var index = 0
    while (index < installFiles.size) {
        if (installFiles[index].packageName == lastInstallPackageName) {
            break
        }
        index++
    }

    if (index < installFiles.size) {
        val currentFile = installFiles[index]
        installFiles.removeAt(index)
        installFiles.add(currentFile)
    }
}

private fun buildUpdateListJson(install: InstallInfo, context: Context): String {
    val updateListArr = JSONArray()

    val files = install.installFiles
    val count = files.size
    for (i in 0 until (count)) {
        val installFile = files[i]
        val updateItemObj = JSONObject()

        try {
            var path: String? = ""
            try {
                path = URL(install.defaultAddress).path
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            updateItemObj.put("filePath", joinUrlPath(installFile, path))
            updateItemObj.put("isUpdateNeeded", i == 0)
            updateItemObj.put("serverInfo", "")
            updateItemObj.put("packageName", installFile.packageName)
            updateItemObj.put("marketUri", installFile.marketUri)

            updateListArr.put(i, updateItemObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    // Strips every backslash, so slashes that org.json escapes as \/ come out as plain /.
    return updateListArr.toString().replace("\\", "")
}

/**
 * Path "/dl" and file "a.apk" give "/dl/a.apk"; a name that already starts with / gets no extra
 * slash.
 */
private fun joinUrlPath(installFile: InstallFile, path: String?): String? {
    var fileName = installFile.fileName

    if (!fileName.startsWith("/")) {
        fileName = "/" + fileName
    }

    return path + fileName
}
