/*
 * Drives installation of the pending entries in an InstallInfo one at a time: it opens a store
 * page, opens a browser URL, or returns a launch intent once no entries remain. install registers
 * a package receiver whose callback calls dropFirstEntry and re-enters startInstall, so each
 * receiver callback moves on to the next entry. The constructor calls moveEntryToEnd with this
 * app's package name once, before any install begins.
 */
package com.raltetix.rc.updater.lib

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import com.raltetix.rc.updater.lib.receiver.InstallBroadcastReceiver

class Installer(
        private val context: Context,
        private val installInfo: InstallInfo,
        private val isOnlyMarketUpdate: Boolean
) {

    private val receiver = InstallBroadcastReceiver()

    init {
        val ownPackage = context.packageName
        installInfo.moveEntryToEnd(ownPackage)
    }

    private fun startInstall(onCompleted  : (Intent?)->Unit) {
        if (isOnlyMarketUpdate) {
            val ownPackage = context.packageName
            // The store handles the update itself, so package events are no longer followed.
            context.unregisterReceiver(receiver)
            // When no activity handles the market scheme, ActivityNotFoundException switches to
            // the https store page.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$ownPackage")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$ownPackage")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
        else if (installInfo.installFiles.isEmpty()) {
            // getLaunchIntentForPackage returns null for a package with no launcher activity, so
            // onCompleted can receive null.
            val startIntent = context.packageManager.getLaunchIntentForPackage(
                    installInfo.startPackageName
            )
            onCompleted(startIntent)
            context.unregisterReceiver(receiver)
        }
        else {
            val downloadJsonUrl = installInfo.buildUpdateUrl(context)
            openUrl(downloadJsonUrl)
        }
    }

    private fun openUrl(jsonURLString: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jsonURLString))
        // NEW_TASK is needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        context.startActivity(intent)
    }

    fun install(onCompleted: (Intent?) -> Unit) {

        // Registration comes before the first startInstall, since the market and empty-list
        // branches unregister this receiver.
        receiver.registerPackageReceiver(context) { _, _ ->
            installInfo.dropFirstEntry()
            startInstall(onCompleted)
        }

        startInstall(onCompleted)
    }

}
