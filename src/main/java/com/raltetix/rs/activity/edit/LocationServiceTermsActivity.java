/*
 * Shows the location service terms, backed by AppNameViewModel, and leaves for AboutActivity when
 * back is pressed or when the view model reports no app name. The app-name check runs on every
 * resume and after each configuration change. The page records 15 in AppState.state so that
 * IntroActivity can reopen it.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.content.res.Configuration;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.fragment.LocationServiceTermsFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.AppNameViewModel;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;
import appstate.AppState;

public class LocationServiceTermsActivity extends BaseActivity<LocationServiceTermsFragment, AppNameViewModel> {

    private void startPreviousActivity() {
        // Resume, configuration change and back can each call this, and the guard keeps them from
        // starting AboutActivity twice.
        if (isFinishing())
            return;

        Logger.info("startPreviousActivity()");

        Intent intent = new Intent(this, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return null;
    }

    @Override
    protected int getViewMode() {
        return ToolbarLayout.FLAG_BACK;
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.locationServiceTermsTitle;
    }

    @Override
    public void onBackPressed() {
        startPreviousActivity();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback arrives in place of a restart, so onResume may not run again, and the
        // app-name check is repeated here.
        if(!isFinishing() && !getViewModel().hasAppName())
        {
            startPreviousActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is stored before the name check, so it is set even when the page leaves at
        // once.
        AppState.state = 15;
        if(!isFinishing() && !getViewModel().hasAppName())
        {
            startPreviousActivity();
        }
    }

    @Override
    protected LocationServiceTermsFragment createFragment() {
        return new LocationServiceTermsFragment();
    }

    @Override
    protected AppNameViewModel createViewModel() {
        return new AppNameViewModel(this);
    }
}
