/*
 * Holds one installable package entry parsed from the update response.
 */
package com.raltetix.rc.updater.lib

data class InstallFile(
        val versionCode: Int,
        val versionName: String,
        val packageName: String,
        val fileName: String,
        val marketUri: String
)
