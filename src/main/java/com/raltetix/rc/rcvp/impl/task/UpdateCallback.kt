package com.raltetix.rc.rcvp.impl.task

import android.content.Intent
import android.os.Build
import com.raltetix.rc.rcvp.core.util.UrlUtils
import com.raltetix.rc.updater.lib.Installer
import com.raltetix.rc.updater.lib.UpdateError
import com.raltetix.rc.updater.lib.UpdateListener
import com.raltetix.rs.update.UpdateWebClient

/**
 * Adapts the updater's listener to three lambdas. onFinish does nothing, so results arrive only
 * through onInstall, onStartApp or onError.
 */
class UpdateCallback(
    private val onErrorAction: (UpdateError) -> Unit,
    private val onUpdateAction: (Installer) -> Unit,
    private val onFinishAction: (Intent?) -> Unit
) : UpdateListener<String> {
    override fun onFinish() {
    }

    override fun onInstall(installer: Installer) {
        onUpdateAction(installer)
    }

    override fun onStartApp(startAppIntent: Intent?) {
        onFinishAction(startAppIntent)
    }

    override fun onError(updateError: UpdateError) {
        onErrorAction(updateError)
    }

    override fun prepare(): String {
        // Requests download info for this device model and OS release from the relay gate
        // endpoint.
        return UpdateWebClient().getDownloadFileInfo(
            UrlUtils.buildUrl("/WebRelay/Gate3011"),
            Build.MODEL,
            Build.VERSION.RELEASE
        )
    }
}
