package com.raltetix.rc.updater.lib

import android.content.Context
import android.widget.Toast
import org.json.JSONObject

/**
 * Toast task for Exception(JSONObject getInt fail)
 */
internal class FailToastTask(
    private val context: Context,
    private val jsonObject: JSONObject
) : Runnable {

    /**
     * Shows the raw VersionCode text; optString gives an empty string if the key is absent.
     */
    override fun run() {
        Toast.makeText(context, "Update Fail!\nCheck VersionCode : " + jsonObject.optString("VersionCode"), Toast.LENGTH_LONG).show()
    }
}
