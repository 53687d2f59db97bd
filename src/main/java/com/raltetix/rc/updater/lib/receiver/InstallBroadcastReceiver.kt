/*
 * Turns package add and remove broadcasts into callbacks carrying the package name and, for
 * additions, its installed version code read through the shared SignatureVerifier.
 */
package com.raltetix.rc.updater.lib.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.raltetix.rc.updater.lib.util.VerifierConfig
import logging.Logger

class InstallBroadcastReceiver : BroadcastReceiver() {

    var packageAddedCallback: ((
        packageName: String,
        versionCode: Int
    ) -> (Unit))? = null

    var packageRemovedCallback: ((packageName: String) -> (Unit))? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts without a data URI are ignored; for a package: URI the scheme-specific part
        // is the package name.
        val data = intent.data ?: return

        val action = intent.action
        val packageName = data.schemeSpecificPart!!
        // A removed package can no longer be found, so this yields 0.
        val versionCode = VerifierConfig.signatureVerifier.getVersionCode(
            context,
            packageName
        )

        Logger.log(
            toString() + " " +
            "onReceive() action : $action, packageName : $packageName, versionCode : $versionCode"
        )

        if (action == Intent.ACTION_PACKAGE_ADDED) {
            packageAddedCallback?.invoke(packageName, versionCode)
        } else if (action == Intent.ACTION_PACKAGE_REMOVED) {
            packageRemovedCallback?.invoke(packageName)
        }
    }
}
