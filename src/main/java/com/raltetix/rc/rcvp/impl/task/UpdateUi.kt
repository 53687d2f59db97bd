package com.raltetix.rc.rcvp.impl.task

import android.app.Activity
import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder

/**
 * Host that the update task uses for its activity, dialogs and error messages.
 */
interface UpdateUi {
    fun getActivity(): Activity
    fun showDialog(dialog: SimpleDialogBuilder)
    fun showMessage(message: String)
}
