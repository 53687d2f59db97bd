/*
 * Finds the installed settings app, trying the phone package before the TV one, and caches the
 * first name found for the rest of the process. SignatureVerifier reads its reference signatures
 * from that package.
 */
package com.raltetix.rc.updater.lib.util

import android.content.Context
import android.content.pm.PackageManager

object SettingsPackageFinder {
    private const val SETTINGS_PACKAGE = "com.android.settings"
    private const val TV_SETTINGS_PACKAGE = "com.android.tv.settings"
    private lateinit var RESULT_PACKAGE: String
    private val SETTINGS_PACKAGES = arrayOf(SETTINGS_PACKAGE, TV_SETTINGS_PACKAGE)

    fun findResultPackage(context: Context): String {
        if (this::RESULT_PACKAGE.isInitialized) return RESULT_PACKAGE

        val pm = context.packageManager
        for (packageName in SETTINGS_PACKAGES)
            try {
                RESULT_PACKAGE = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA).packageName
                return RESULT_PACKAGE
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        // Nothing is cached on this path, so each later call searches again.
        return ""
    }
}
