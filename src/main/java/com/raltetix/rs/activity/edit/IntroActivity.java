/*
 * Picks the screen to show when the app is entered, then finishes itself; every branch ends in
 * finish(), so this screen never stays open. Four checks run first, in a fixed order: a running
 * socket session, denied runtime permissions, a connection code in the extras, then an "exit"
 * extra. Only when none of them applies does it read AppState.state, the number screens store in
 * their onResume (7 for the photo picker, 12 for the license page). It then reopens the matching
 * screen with FLAG_ACTIVITY_CLEAR_TOP. Any other state falls back to the reverse or auto connect
 * screen, chosen by ServerSettings.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.util.permission.PermissionManager;

import logging.Logger;
import appstate.AppState;

public class IntroActivity extends RCAbstractActivity {

    @Override
    protected void initExtraViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("onCreate");

        // A live session outranks every later check, so a denied permission or a connection code
        // is ignored while the socket manager runs.
        if (SocketManager.getInstance().isRunning()) {
            Intent intent = new Intent(this, PreviewActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        else if(PermissionManager.getInstance().hasDeniedRuntimePermissions(getActivity()))
        {
            // Checked before the state lookup, so a remembered screen is never reopened while any
            // runtime permission is denied; RequestPermissionActivity comes back here once none
            // is.
            Intent intent = new Intent(this, RequestPermissionActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        else if(AppUtils.hasConnCode(getIntent().getExtras()))
        {
            Intent intent = new Intent(this, AutoConnActivity.class);
            // The whole extras bundle is forwarded, so AutoConnActivity receives the same
            // connection code.
            intent.putExtras(getIntent().getExtras());
            startActivity(intent);
            finish();
            return;
        }
        else if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("exit", false))
        {
            Intent intent = new Intent(this, AutoConnActivity.class);
            // Only a true boolean under "exit" leads here, and a missing bundle or key falls
            // through to the state lookup; just the flag is passed on, not the other extras.
            intent.putExtra("exit", true);
            startActivity(intent);
            finish();
            return;
        }

        int state = AppState.state;
        boolean isResumed = AppState.useCompanyKey;
        
        // When a company key is in use, states 0 and 1 both go to WindowIntroActivity with the
        // extras kept. State 1 reaches AutoConnActivity only without one.
        if ((state == 0 || state == 1) && isResumed) {
            Intent intent = new Intent(this, WindowIntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            finish();
        } else if (state == 1) {
            startActivity(new Intent(this, AutoConnActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 2) {
            startActivity(new Intent(this, WindowIntroActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 4) {
            startActivity(new Intent(this, StandByActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 5) {
            startActivity(new Intent(this, BookingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 6) {
            startActivity(new Intent(this, CheckoutActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 7) {
            startActivity(new Intent(this, MultiPhotoSelectActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 8) {
            startActivity(new Intent(this, VideoSelectActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 9) {
            startActivity(new Intent(this, PreviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 11) {
            startActivity(new Intent(this, SettingActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 12) {
            startActivity(new Intent(this, LicenseActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 13) {
            startActivity(new Intent(this, AboutActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 14) {
            startActivity(new Intent(this, ReverseConnActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else if (state == 15) {
            startActivity(new Intent(this, LocationServiceTermsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            // Reached for state 0 without a company key, for 3, 10 and 16 (the value set by
            // RequestPermissionActivity) and for any other value. For example, state 16 after
            // permissions are granted lands on ReverseConnActivity when reverse connection is
            // enabled, and otherwise on AutoConnActivity. Unlike the branches above, these intents
            // carry no CLEAR_TOP flag.
            if (ServerSettings.getInstance().isReverseConnEnabled()) {
                Intent intent = new Intent(this, ReverseConnActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, AutoConnActivity.class);
                startActivity(intent);
                finish();
            }
        }
   }

}
