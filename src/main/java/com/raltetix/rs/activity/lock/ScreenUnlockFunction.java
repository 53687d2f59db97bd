/*
 * Short-lived activity that starts the screen-unlock flow and finishes at the end of onCreate on
 * every path. When AppConfig.screenLocked is false there is nothing to unlock, and the user is
 * sent to UserActionActivity. When it is set, onCreate checks for a session manager with an event
 * tracker and an available network. If all three are there it starts ApplicationLockActivity, kept
 * out of recents, from a new thread; otherwise it shows the network-failure toast. isUnlockReady
 * and startUnlockProcess hold the same check and launch as separate methods.
 */
package com.raltetix.rs.activity.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raltetix.config.AppConfig;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.activity.edit.UserActionActivity;
import com.raltetix.rs.remote.session.manager.SessionManager;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.util.AppContextHolder;
import com.raltetix.rtc.rsup.R;

public class ScreenUnlockFunction extends RCAbstractActivity {
    private final String logTag = "ScreenUnlockFunction";

    /**
     * Kept so the anonymous Thread can build its intent with this activity as the context.
     */
    ScreenUnlockFunction self = null;


    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        if(AppConfig.screenLocked == false) {
            Logger.debug(logTag, "move user");
            Intent i = new Intent(self, UserActionActivity.class);
            startActivity(i);
        }else {
            Logger.debug(logTag, "startScreenUnlockProcess");

            boolean isConnected = false;

            // All three conditions are needed; a session manager without a tracker leads to the
            // toast even with a working network.
            if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && AppContextHolder.isNetworkAvailable()) {
                isConnected = true;
            }

            if(isConnected) {

                // finish() below does not wait for this thread; the intent is built from self
                // rather than the thread.
                new Thread() {
                    public void run() {
                        Intent intent = new Intent(self, ApplicationLockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                }.start();
            } else {
                AppContextHolder.showToast(this, this.getString(R.string.err_failnetwork));
            }
        }

        // Reached on every path, so this activity never stays on screen.
        finish();
    }

    /**
     * Returns the same three-part condition that onCreate checks.
     */
    private static boolean isUnlockReady() {
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && AppContextHolder.isNetworkAvailable()) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same check-and-launch sequence as the locked branch of onCreate, without the finish() call.
     */
    private void startUnlockProcess() {
        Logger.debug(logTag, "startScreenUnlockProcess");

        boolean isConnected = false;

        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && AppContextHolder.isNetworkAvailable()) {
            isConnected = true;
        }

        if(isConnected) {
            Thread thread = new Thread() {
                public void run()
                {
                    Intent intent = new Intent(self, ApplicationLockActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            };
            thread.start();
        }else {
            AppContextHolder.showToast(this, this.getString(R.string.err_failnetwork));
        }
    }
}
