/*
 * Serves as a launch entry point that reads settings from the incoming intent, hands off to
 * IntroActivity and finishes itself. It first saves any server settings found in the URI query and
 * resets the launch state in AppState. It then takes one of two paths: a package-specific action
 * whose extras configure AppConfig and are copied forward, or a data URI whose key and accesscode
 * parameters are read. Finally it derives useCompanyKey from the company key and the access code.
 */
package com.raltetix.rs.activity.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import config.AppConfig
import com.raltetix.rs.preferences.ServerSettings
import logging.Logger
import appstate.AppState

class UrlSchemeActivity : Activity() {
    
    /**
     * Each query parameter is optional: a missing one keeps its saved value, and nothing is saved
     * when both are absent. toBoolean is true only for a case-insensitive "true", so ssl=1 or
     * ssl=yes store false.
     */
    private fun applyUrlParameters() {
        val serverAddress = intent?.data?.getQueryParameter("serveraddress")
        val isSsl = intent?.data?.getQueryParameter("ssl")?.toBoolean()
        
        if(serverAddress != null || isSsl != null) {
            ServerSettings.getInstance().saveServerConfig(
                serverAddress ?: ServerSettings.getInstance().serverAddress,    // default logic
                isSsl ?: ServerSettings.getInstance().isSsl                     // default logic
            )
        }
    }
    
    @SuppressLint("NewApi") 
    override 
    fun onCreate(savedInstanceState:Bundle?) { 
        super.onCreate(savedInstanceState)
        
        applyUrlParameters()
        
        // The flag is cleared on every launch and set to true again only on the action path when a
        // non-empty server address is present.
        AppState.isRcvpLaunch = false

        // With CLEAR_TOP, an IntroActivity already in the task has the activities above it removed
        // instead of getting a new copy stacked on top.
        val introIntent = Intent(this, IntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        if (intent != null) {
            // The key is cleared before either path runs, so a launch that matches neither path
            // keeps the cleared key and useCompanyKey ends up false.
            AppState.companyKey = ""

            var accessCode: String? = null
            val action = intent.action
            val intentData = intent.data

            // The action must equal the package name plus .RCVP_ACTION exactly. The data URI on
            // such an intent is ignored, because the data branch is only the else case.
            if (action != null && action == packageName + ".RCVP_ACTION") {
                // getStringExtra can return null here, and the null check below then sets
                // useCompanyKey to false.
                AppState.companyKey = intent.getStringExtra(AppState.EXTRA_COMPANY_KEY)
                val serverAddress = intent.getStringExtra(AppState.EXTRA_SERVER_ADDRESS)
                if (serverAddress != null && serverAddress.length > 0) {
                    AppState.isRcvpLaunch = true
                    // When the port and SSL extras are missing, they fall back to the current
                    // AppConfig values.
                    AppConfig.configure(
                        serverAddress,
                        intent.getIntExtra(AppState.EXTRA_SERVER_PORT, AppConfig.serverPort),
                        intent.getBooleanExtra(AppState.EXTRA_USE_SSL, AppConfig.secureConnection)
                    )
                } else {
                    AppState.isRcvpLaunch = false
                }

                val extras = intent.extras
                if (extras != null) {
                    // All extras are copied to the intro screen, including those already read
                    // here.
                    introIntent.putExtras(extras)
                }
            } else if (intentData != null) {
                AppState.companyKey = intentData.getQueryParameter("key")
                accessCode = intentData.getQueryParameter("accesscode")
                Logger.log("accessCode:$accessCode")
                // Only a non-empty accesscode is forwarded, as conncode together with Update set
                // to true.
                if (accessCode != null && accessCode.isNotEmpty()) {
                    introIntent.putExtra("conncode", accessCode)
                    introIntent.putExtra("Update", true)
                }
            }

            if (AppState.companyKey != null) {
                // The result is true only when no accesscode parameter was present and the key is
                // non-empty. For example, key=abc with accesscode= still gives false, because the
                // empty string is not null. On the action path accessCode stays null, so the key
                // alone decides.
                AppState.useCompanyKey = accessCode == null && AppState.companyKey!!.isNotEmpty()
            } else {
                AppState.useCompanyKey = false
            }
        }

        // The intro screen starts on every path, even when the intent is null. This activity
        // finishes at once, so it does not remain on the back stack.
        startActivity(introIntent)
        finish()
    }

}
