/*
 * Short-lived activity that starts the screen-lock flow and closes itself at once. If the screen
 * is already locked it sends the user to UserActionActivity. Otherwise a background thread posts a
 * message to the handler, whose handleMessage runs startLockProcess on the main thread. That step
 * re-checks the session manager, event tracker and network, then either launches
 * ApplicationLockActivity, kept out of recents, from another thread, or shows a network-failure
 * toast.
 */
package com.raltetix.rs.activity.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.raltetix.config.AppConfig;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.activity.edit.UserActionActivity;
import com.raltetix.rs.remote.session.manager.SessionManager;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.util.AppContextHolder;
import com.raltetix.rtc.rsup.R;

public class ScreenLockFunction extends RCAbstractActivity {
    private final String logTag = "ScreenLockFunction";

    /**
     * Kept so the anonymous thread classes can build intents with this activity as the context.
     */
    ScreenLockFunction self;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;

        if(AppConfig.screenLocked) {
            Logger.debug(logTag, "move user");
            Intent i = new Intent(self, UserActionActivity.class);
            startActivity(i);
        }else {
            startLockThread();
        }
        // Finishes in both branches; the worker thread and the posted message are not cancelled by
        // this.
        finish();
    }

    /**
     * Built without a Looper argument, so it binds to the main thread that constructs the
     * activity; any message, whatever its content, triggers startLockProcess.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            startLockProcess();
        }
    };

    private void startLockThread() {

        new Thread() {
            public void run()
            {
                // When the session or network is not ready, a message is still sent so that
                // startLockProcess shows the network error toast.
                if(isNetworkReady()) {
                    Message msg = new Message();
                    handler.sendMessage(msg);
                } else {
                    handler.sendMessage(new Message());
                }
            }

        }.start();
    }

    /**
     * Same three conditions that startLockProcess checks; the result does not change which message
     * is sent.
     */
    private static boolean isNetworkReady() {
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && AppContextHolder.isNetworkAvailable()) {
            return true;
        }else {
            return false;
        }
    }

    private void startLockProcess() {
        Logger.debug(logTag, "startScreenLockProcess");

        boolean isConnected = false;

        // The real decision is made here, since the worker thread sends a message on both of its
        // branches.
        if(SessionManager.getInstance((Context) null) != null && SessionManager.getInstance((Context) null).eventTracker != null && AppContextHolder.isNetworkAvailable()) {
            isConnected = true;
        }

        if(isConnected) {
            Thread thread = new Thread() {
                public void run()
                {
                    // The intent is built from self because this code runs inside an anonymous
                    // Thread, where this is the thread.
                    Intent intent = new Intent(self, ApplicationLockActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent);
                }
            };

            thread.start();
        }else {
            // Reached when the session manager, its tracker or the network is unavailable.
            AppContextHolder.showToast(this, getString(R.string.err_failnetwork));
        }

    }
}
