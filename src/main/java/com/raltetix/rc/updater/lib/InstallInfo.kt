/*
 * Groups the parsed update response: launch target, download settings, and pending install
 * entries.
 */
package com.raltetix.rc.updater.lib

data class InstallInfo(
        val installationWebUrl: String,
        val defaultAddress: String,
        val modelName: String,
        val os: String,
        val startPackageName: String,
        val startClassname: String,
        val installFiles: MutableList<InstallFile>
)
