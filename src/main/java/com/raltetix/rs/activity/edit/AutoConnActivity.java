/*
 * Runs the access-code connection screen on BaseActivity, with an AccessCodeFragment and a
 * PinViewModel. The lifecycle drives the work. onCreate finishes at once if an exit was requested.
 * initFragmentAndViewModel creates the focus navigator, setupContentView binds it to the window,
 * and releaseFragmentAndViewModel releases it. onStart either opens the permission request or
 * starts the view model with an update flag and the "conncode" extra. onResume records state 1 and
 * refreshes the connection, and onDestroy cancels the view model's tasks. The toolbar buttons
 * depend on the global compact-mode and company-key settings.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.focus.AutoConnFocusNavigator;
import com.raltetix.rc.rcvp.impl.ui.fragment.AccessCodeFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;
import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.util.permission.PermissionManager;

import appstate.AppState;

public class AutoConnActivity extends BaseActivity<AccessCodeFragment, PinViewModel> {
    /**
     * Null before initFragmentAndViewModel runs and again after releaseFragmentAndViewModel; every
     * use here checks for null first.
     */
    private AutoConnFocusNavigator focusHelper;

    /**
     * Package-level static access to the private navigator, for collaborating classes in this
     * package.
     */
    static AutoConnFocusNavigator getFocusHelper(AutoConnActivity activity) {
        return activity.focusHelper;
    }

    @Override
    protected PinViewModel createViewModel() {
        return new PinViewModel(this);
    }

    @Override
    protected void attachFragment(AccessCodeFragment accessCodeFragment) {
        super.attachFragment(accessCodeFragment);
        // Each attached fragment gets an AutoConnViewListener bound to this activity, registered
        // after the base class has attached it.
        accessCodeFragment.setViewCreatedListener(new AutoConnViewListener(this));
    }

    @Override
    protected void initFragmentAndViewModel() {
        super.initFragmentAndViewModel();
        this.focusHelper = new AutoConnFocusNavigator(this);
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return new AutoConnStateListener(this);
    }

    @Override
    protected void releaseFragmentAndViewModel() {
        super.releaseFragmentAndViewModel();
        AutoConnFocusNavigator autoConnFocusNavigator = this.focusHelper;
        // The null check, together with clearing the field afterwards, means a second release does
        // nothing.
        if (autoConnFocusNavigator != null) {
            autoConnFocusNavigator.release();
            this.focusHelper = null;
        }
    }

    @Override
    protected int getViewMode() {
        // Settings and About, or only About in compact mode; a company key in use adds the window
        // list.
        int i = !AppState.compactMode ? ToolbarLayout.FLAG_SETTING | ToolbarLayout.FLAG_ABOUT : ToolbarLayout.FLAG_ABOUT;
        // Example: compactMode false and useCompanyKey true give FLAG_SETTING | FLAG_ABOUT |
        // FLAG_WINDOW_INTRO.
        if (AppState.useCompanyKey) {
            return i | ToolbarLayout.FLAG_WINDOW_INTRO;
        }
        return i;
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.autoConnTitle;
    }

    @Override
    protected int getOptionsMenuId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // When an exit has been requested, the activity finishes at once instead of creating the
        // screen: BaseActivity creates none for a finishing activity.
        if (AppUtils.isExitRequested(this)) {
            finish();
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // The view model may be absent, for instance when onCreate finished early, so tasks are
        // cancelled only if it exists.
        PinViewModel pinViewModel = getViewModel();
        if (pinViewModel != null) {
            pinViewModel.cancelTasks();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.state = 1;
        // Skips the refresh for an activity already finishing, such as one closed in onCreate
        // because of an exit request.
        if (!isFinishing()) {
            getViewModel().refreshConnection();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // While any runtime permission is denied, the permission request opens and the view model
        // is not started on this pass.
        if (PermissionManager.getInstance().hasDeniedRuntimePermissions(getActivity())) {
            openPermissionRequest();
            return;
        }
        // The update flag stays true when the intent has no extras at all, or when the "Update"
        // extra is true. An intent carrying only "conncode" has non-null extras and "Update"
        // defaults to false, so the flag becomes false.
        boolean z = true;
        if (getIntent().getExtras() != null && !getIntent().getBooleanExtra("Update", false)) {
            z = false;
        }
        // The connection code is null when the intent has no "conncode" extra.
        getViewModel().start(z, getIntent().getStringExtra("conncode"));
    }

    @Override
    protected void setupContentView() {
        super.setupContentView();
        AutoConnFocusNavigator autoConnFocusNavigator = this.focusHelper;
        if (autoConnFocusNavigator != null) {
            // Binds to the decor view, so the navigator sees the whole window and not just the
            // fragment's views.
            autoConnFocusNavigator.bindPrimaryViews(getWindow().getDecorView());
        }
    }

    @Override
    protected AccessCodeFragment createFragment() {
        return new AccessCodeFragment();
    }
}
