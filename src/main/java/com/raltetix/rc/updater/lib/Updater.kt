/*
 * Turns the server's JSON reply into an InstallInfo and decides whether the reply is usable by
 * checking its JSON shape and retcode field. Install entries are kept only when
 * VerifierConfig.signatureVerifier.isOlderThan returns true for their package and version code, so
 * an empty list means there is nothing to install. checkForUpdate runs UpdateCheckTask on a
 * background thread and skips the call while an earlier check is still alive.
 */
package com.raltetix.rc.updater.lib

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import com.raltetix.rc.updater.lib.util.VerifierConfig
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Updater<T> {

    @Throws(JSONException::class)
    internal fun buildInstallInfo(
        context: Context,
        installationWebUrl: String,
        jsonObject: JSONObject
    ): InstallInfo {
        val downDefaultAddress = jsonObject.getString("DownDefaultAddress")
        // Data is read as a string and parsed again, so its value must itself be JSON object text;
        // any missing key throws JSONException to the caller.
        val data = JSONObject(jsonObject.getString("Data"))
        val modelName = data.getString("Name")
        val os = data.getString("OS")
        val startPackageName = data.getString("StartPackageName")
        val startClassname = data.getString("StartClassName")
        val installFiles = parseInstallFiles(data, context)
        return InstallInfo(
                installationWebUrl,
                downDefaultAddress,
                modelName,
                os,
                startPackageName,
                startClassname,
                installFiles
        )
    }

    @Throws(JSONException::class)
    internal fun parseInstallFiles(jsonObject: JSONObject, context: Context): MutableList<InstallFile> {
        // InstallFiles is likewise parsed from its string form; an empty array yields an empty
        // list.
        val jsonArray = JSONArray(jsonObject.getString("InstallFiles"))
        val list = mutableListOf<InstallFile>()
        (0 until jsonArray.length()).forEach {
            val temp = jsonArray.getJSONObject(it)
            val versionCodeTemp =
                /*
            버전코드가 잘못 입력되어 JSONException이 발생할 경우 발생지연 토스트를 보여주고 Exception을 던져 앱을 죽인다.
             */
                        try {
                            temp.getInt("VersionCode")
                        } catch (e: JSONException) {
                            // The toast is posted to the main looper because buildInstallInfo is
                            // reached from UpdateCheckTask's worker thread; the throw then stops
                            // parsing of all remaining entries.
                            Handler(Looper.getMainLooper()).postDelayed(FailToastTask(context, temp), 0)
                            // Handler를 이용하여 Toast를 띄우고 Exception을 던져서 앱을 죽인다.
                            throw RuntimeException("Force Crash")
                        }

            val versionNameTemp = temp.getString("VersionName")

            val packageNameTemp = temp.getString("PackageName")

            val downUrlTemp = temp.getString("DownUrl")
            // isNull is true both for an absent key and for JSON null, so either case becomes an
            // empty string.
            val marketUriTemp =
                    if (temp.isNull("MarketUri")) "" else temp.getString("MarketUri")

            // DownUrl is stored in the fileName field.
            val installFle =
                    InstallFile(versionCodeTemp, versionNameTemp, packageNameTemp, downUrlTemp, marketUriTemp)

            // Entries for which isOlderThan returns false are dropped; for example, with two
            // entries and one rejected, a one-element list is returned.
            if (VerifierConfig.signatureVerifier.isOlderThan(context, installFle.packageName, installFle.versionCode)) {
                list.add(installFle)
            }
        }
        return list
    }

    @Throws(JSONException::class)
    internal fun parseRetMessage(json: String): String {
        val jsonObject = JSONObject(json)
        return jsonObject.optString("retmsg")
    }

    /**
     * Any exception counts as broken, including text that is a JSON array rather than an object.
     */
    internal fun isJsonBroken(json: String): Boolean {
        return try {
            JSONObject(json)
            false
        } catch (e: Exception) {
            true
        }

    }

    @Throws(JSONException::class)
    internal fun isRetcodeNotOk(json: String): Boolean {
        val jsonObject = JSONObject(json)
        // retcode is compared as text, and a missing retcode throws JSONException.
        val retCode = jsonObject.getString("retcode")
        return "100" != retCode
    }

    @Throws(JSONException::class)
    internal fun checkRetcode999(json: String): Boolean {
        val jsonObject = JSONObject(json)
        val retCode = jsonObject.getString("retcode")
        return "999" == retCode
    }

    fun checkForUpdate(
        context: Context,
        installationWebUrl: String,
        isOnlyMarketUpdate: Boolean,
        updateInterface: UpdateListener<T>
    ) {
        // Returning here drops the request silently, and updateInterface gets no callback.
        updateThread?.let {
            if (it.isAlive) {
                Logger.debug("isAlive")
                return
            }
        }

        // The reference is replaced only after the alive check, so a finished thread is simply
        // overwritten.
        updateThread = Thread(
            UpdateCheckTask(
                this,
                updateInterface,
                context,
                installationWebUrl,
                isOnlyMarketUpdate
            )
        )
        updateThread!!.start()
    }

    /**
     * updateThread lives in the companion, so the one-at-a-time guard is shared by every
     * Updater instance.
     */
    companion object {

        /**
         * 업데이터가 생성한 쓰레드가 살아 있을 경우 checkForUpdate가 다시 실행되지 않도록 한다.
         */
        private var updateThread: java.lang.Thread? = null

        /**
         * @return 해당 앱이 설치되어 있는지 여부
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun isAppInstalled(context: Context): Boolean {
            return VerifierConfig.signatureVerifier.isAppInstalled(context)
        }
    }
}
