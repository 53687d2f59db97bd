package com.raltetix.rc.rcvp.impl.task

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder
import com.raltetix.rc.rcvp.core.util.NetworkUtils
import com.raltetix.rc.rcvp.core.util.ResultListener
import com.raltetix.rc.rcvp.core.util.SimpleCallback
import com.raltetix.rc.updater.lib.Installer
import com.raltetix.rs.preferences.ServerSettings
import com.raltetix.rtc.ResourceIdsPrimary
import error.ErrorFormatter
import logging.Logger

/**
 * Runs one update check and signals the registered callback when done. The offline path completes
 * without setting updateChecked, so isChecked still reports false.
 */
class UpdateCheckTask(private val ui: UpdateUi, private val isUpdatable: Boolean) : ResultListener {
    private val updateChecker: UpdateChecker =
        UpdateChecker()

    private var updateChecked: Boolean = false
    private var synchronizer: SimpleCallback? = null

    override fun register(callback: SimpleCallback) {
        // Kept so the dialog and installer handlers, which run later, can complete the same
        // callback.
        synchronizer = callback
        if (!NetworkUtils.isConnectedContext(ui.getActivity())) {
            // Offline, the error message is shown only when reverse connection or device
            // registration is disabled. Completion happens either way.
            if (!ServerSettings.getInstance().isReverseConnEnabled() || !ServerSettings.getInstance()
                    .isRegDeviceEnabled()
            ) {
                val message: String = ErrorFormatter.getErrorMessage(63005)
                ui.showMessage(message)
            }
            callback.onComplete()
            return
        }
        // Skipping the check because updating is not allowed still counts as checked.
        if (!canUpdate()) {
            updateChecked = true
            callback.onComplete()
            return
        }
        updateChecker.checkForUpdate(
            ui.getActivity(),
            { installer ->
                showInstallDialog(
                    installer
                )
            },
            { intent ->
                // Only launch intents that target another app
                if (intent != null && ui.getActivity().packageName != intent.component?.packageName) {
                    try {
                        ui.getActivity().startActivity(intent)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
                updateChecked = true
                callback.onComplete()
            },
            { error ->
                val code: Int =
                    if (ServerSettings.getInstance().isProxyEnabled()) 63805 else 63004
                val message: String = ErrorFormatter.getErrorMessage(code)
                ui.showMessage(message)
                updateChecked = true
                callback.onComplete()
            }
        )
    }

    fun isChecked(): Boolean {
        return updateChecked
    }

    private fun canUpdate(): Boolean {
        return isUpdatable && updateChecker.isUpdateEnabled()
    }

    /**
     * Completion waits for the installer's callback. The intent it passes is ignored.
     */
    private fun runInstaller(installer: Installer) {
        installer.install { intent ->
            synchronizer?.onComplete()
        }
    }

    /**
     * The negative button installs and the positive button cancels. Whichever way the dialog
     * closes, the dismiss listener marks the check done and completes.
     */
    private fun showInstallDialog(installer: Installer) {
        val builder: SimpleDialogBuilder = SimpleDialogBuilder(ui.getActivity())
            .setTitleResId(ResourceIdsPrimary.updateDialogTitle)
            .setMessageResId(ResourceIdsPrimary.updateDialogMessage)
            .setNegativeButtonResId(
                ResourceIdsPrimary.updateButtonInstall
            ) { dialog, which -> runInstaller(installer) }
            .setPositiveButtonResId(
                ResourceIdsPrimary.updateButtonCancel
            ) { dialog, which -> }
            .setDismissListener { dialog ->
                updateChecked = true
                synchronizer?.onComplete()
            }
        ui.showDialog(builder)
    }
}
