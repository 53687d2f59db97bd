/*
 * Shows the About screen and decides where the back key leads. onBackPressed calls
 * startNextScreen, which reads the shared static nextScreen to choose the next screen. A value of
 * 2 opens the window intro screen, 3 opens the window request screen, and any other value opens
 * the connection screen. The connection screen is the reverse or the automatic one, depending on
 * the server settings. Every start helper clears the activities above its target and then finishes
 * this one. launchLicenseActivity gives code outside this class a way to open the license screen.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.fragment.AboutFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.ResourceIdsPrimary;

import appstate.AppState;
import logging.Logger;

public class AboutActivity extends BaseActivity<AboutFragment, UnderlineViewModel> {
    /**
     * Static, so whoever opens this screen sets it beforehand and it persists across instances.
     * Only 2 and 3 select a window screen; 1 and every other value select the connection screen.
     */
    public static int nextScreen = 1;

    private void startConnActivity() {
        Logger.trace("startConnActivity()");
        // When reverse connection is enabled in ServerSettings the target is ReverseConnActivity;
        // otherwise it is AutoConnActivity.
        Intent intent = !ServerSettings.getInstance().isReverseConnEnabled() ? new Intent(this, AutoConnActivity.class) : new Intent(this, ReverseConnActivity.class);
        // An existing instance of the target comes forward and the activities above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startLicenseActivity() {
        Logger.trace("startLicenseActivity()");
        Intent intent = new Intent(this, LicenseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startLocationServiceTermsActivity() {
        Logger.trace("startLocationServiceTermsActivity()");
        Intent intent = new Intent(this, LocationServiceTermsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startNextScreen() {
        // Once finish() has been called, a repeated back press starts nothing further.
        if (isFinishing()) {
            return;
        }
        // For example, nextScreen 3 fails the first test and passes the second, giving the window
        // request screen. A value of 1 fails both tests and gives the connection screen.
        int i = nextScreen;
        if (i != 2) {
            if (i != 3) {
                startConnActivity();
                return;
            } else {
                startWindowRequestActivity();
                return;
            }
        }
        startWindowIntroActivity();
    }

    private void startWindowIntroActivity() {
        Logger.trace("startWindowIntroActivity()");
        Intent intent = new Intent(this, WindowIntroActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stay_option", true);
        startActivity(intent);
        finish();
    }

    private void startWindowRequestActivity() {
        Logger.info("startWindowRequestActivity()");
        Intent intent = new Intent(this, WindowRequestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Package-level static entry point, because startLicenseActivity is private.
     */
    static void launchLicenseActivity(AboutActivity activity) {
        activity.startLicenseActivity();
    }

    @Override
    protected UnderlineViewModel createViewModel() {
        return new UnderlineViewModel("7.6.2.290");
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return new AboutEventHandler(this);
    }

    @Override
    protected int getViewMode() {
        return ToolbarLayout.FLAG_BACK;
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.aboutTitle;
    }

    @Override
    public void onBackPressed() {
        // The chosen screen is started and this activity finishes first; super.onBackPressed then
        // runs on an activity that is already finishing.
        startNextScreen();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes 13 in the global AppState.state while this screen is in front.
        AppState.state = 13;
    }

    @Override
    protected AboutFragment createFragment() {
        return new AboutFragment();
    }
}
