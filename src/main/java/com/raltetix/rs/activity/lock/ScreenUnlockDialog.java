/*
 * Confirmation dialog for an unlock request. On creation it closes any open
 * ApplicationLockActivity, then either forwards to UserActionActivity or, if
 * AgentService.unlockRequested is set, shows the lock layout with the unlock-request text and
 * accept/reject buttons. Accept clears AppConfig.screenLocked, marks the session connected,
 * reports an event, shows a toast, restarts the service and closes. Reject reports a different
 * event when the session is ready, then closes. The static pendingUnlock marks a shown, unanswered
 * request, so any pause before an answer counts as a rejection.
 */
package com.raltetix.rs.activity.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltetix.config.AppConfig;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.activity.edit.UserActionActivity;
import com.raltetix.rs.helper.ServiceHelper;
import com.raltetix.rs.helper.ToastHelper;
import com.raltetix.rs.remote.session.manager.SessionManager;
import com.raltetix.rs.util.Logger;
import com.raltetix.rs.service.AgentService;
import com.raltetix.rtc.rsup.R;

public class ScreenUnlockDialog extends RCAbstractActivity {
    private final String logTag = "ScreenUnlockDialog";
    /**
     * Static, so it is shared by all instances; set to 1 when the dialog is shown and back to -1
     * by either answer or resetPendingUnlock.
     */
    private static int pendingUnlock = -1; // >0 means pending

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLockActivity.finishInstance();
        if(AgentService.unlockRequested == false) {
            Logger.debug(logTag, "move user");
            Intent i = new Intent(this, UserActionActivity.class);
            startActivity(i);

            finish();
        }else {

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            getWindow().setAttributes(params);
            setContentView(R.layout.applock);

            TextView tv = (TextView) findViewById(R.id.applock_desc);
            // The request text is padded with a newline above and below.
            tv.setText("\n" + this.getResources().getString(
                    R.string.screenlock_unlock_request) + "\n");

            findViewById(R.id.accept).setOnClickListener(clickListener);
            findViewById(R.id.reject).setOnClickListener(clickListener);
            // The request flag is consumed here, so a later creation forwards to
            // UserActionActivity instead of asking again.
            AgentService.unlockRequested = false;

            pendingUnlock = 1;
        }
    }

    public static void resetPendingUnlock() {
        pendingUnlock = -1;
    }

    private void permitAccess() {
        Logger.debug(logTag, "permitAccess");
        // Cleared before finish() so the onPause that follows does not also call rejectAccess.
        resetPendingUnlock();
        AppConfig.screenLocked = false;

        // The session is marked connected and the accept event reported before the toast and
        // service restart.
        SessionManager.getInstance((Context) null).setConnected(true);
        SessionManager.getInstance((Context) null).eventTracker.track(231, -63);

        ToastHelper.show(getResources().getString(R.string.common_support));
        ServiceHelper.restart();

        finish();
    }

    final void rejectAccess() {
        Logger.debug(logTag, "rejectAccess");
        resetPendingUnlock();
        SessionManager.getInstance((Context) null);

        // The reject event is reported only when the session is ready; the activity finishes
        // either way.
        if(SessionManager.sessionReady) {
            if (AppConfig.screenLocked == false) {
                AppConfig.screenLocked = false;
            }

            SessionManager.getInstance((Context) null).eventTracker.track(231, -62);
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // nothing to do for the back button...
        Logger.debug(logTag, "onBackPressed");
    }

    /**
     * One listener serves both buttons, dispatching on view id; any other id is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.accept: {
                    permitAccess();
                }
                break;

                case R.id.reject: {
                    rejectAccess();
                }
                break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Still pending means neither button was pressed, so leaving the dialog is treated as a
        // rejection; after either button pendingUnlock is already -1 and this does nothing.
        if(pendingUnlock != -1) {
            rejectAccess();
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }



    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        boolean ret = false;

        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Logger.debug(logTag, "KEYCODE_BACK");

                ret = true;
            }
            break;

            default:
                ret = super.onKeyLongPress(keyCode, event);
                break;
        }

        return ret;
    }
}
