/*
 * Shows the license page, built from license.txt given to AssetTextViewModel, under a back-only
 * toolbar, and returns to AboutActivity when back is pressed. It records 12 in AppState.state so
 * that IntroActivity can reopen this page.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.fragment.LicenseFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.AssetTextViewModel;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;
import appstate.AppState;

public class LicenseActivity extends BaseActivity<LicenseFragment, AssetTextViewModel> {

    private static final String licenseFileName = "license.txt";

    private void startPreviousActivity() {
        // The guard stops a second launch of AboutActivity when back is pressed again while this
        // activity is already finishing.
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
        return ResourceIdsPrimary.licenseTitle;
    }

    @Override
    public void onBackPressed() {
        // AboutActivity is started with CLEAR_TOP before the default back handling runs, so back
        // leads to the about screen rather than to whatever lies below this page in the task.
        startPreviousActivity();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.state = 12;
    }

    @Override
    protected LicenseFragment createFragment() {
        return new LicenseFragment();
    }

    @Override
    protected AssetTextViewModel createViewModel() {
        return new AssetTextViewModel(this, licenseFileName);
    }
}
