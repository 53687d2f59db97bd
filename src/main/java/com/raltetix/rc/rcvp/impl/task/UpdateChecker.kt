package com.raltetix.rc.rcvp.impl.task

import android.content.Context
import android.content.Intent
import com.raltetix.rc.rcvp.core.util.UrlUtils
import com.raltetix.rc.updater.lib.Installer
import com.raltetix.rc.updater.lib.UpdateError
import com.raltetix.rc.updater.lib.Updater
import com.raltetix.rs.preferences.ServerSettings

class UpdateChecker {
    /**
     * Each call builds a fresh Updater and callback for the relay update URL. Results arrive only
     * through the three lambdas.
     */
    fun checkForUpdate(
        context: Context,
        onUpdate: (Installer) -> Unit,
        onFinish: (Intent?) -> Unit,
        onError: (UpdateError) -> Unit
    ) {
        val updateUrl: String = UrlUtils.buildUrl("/relay/updating_android")
        val checker: Updater<String> =
            Updater<String>()
        checker.checkForUpdate(
            context, updateUrl, false,
            UpdateCallback(onError, onUpdate, onFinish)
        )
    }

    /**
     * Follows only the server auto-update setting. UpdateCheckTask also requires its own
     * isUpdatable flag.
     */
    fun isUpdateEnabled(): Boolean {
        return ServerSettings.getInstance().isAutoUpdate()
    }
}
