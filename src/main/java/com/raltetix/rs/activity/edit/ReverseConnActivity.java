/*
 * Hosts the reverse-connection screen. It pairs a ReverseConnFragment with a ConnectViewModel
 * through the BaseActivity lifecycle hooks, adds a focus navigator built from that view model, and
 * drives the view model from the activity lifecycle. onStart either asks for denied runtime
 * permissions or starts a connection. onResume and onStop forward to the view model unless the
 * activity is finishing, and onDestroy cancels it. The focus navigator exists only between
 * initFragmentAndViewModel and releaseFragmentAndViewModel, so code that reads it must allow for
 * null.
 */
package com.raltetix.rs.activity.edit;

import android.os.Bundle;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.focus.ReverseConnFocusNavigator;
import com.raltetix.rc.rcvp.impl.ui.fragment.ReverseConnFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.util.permission.PermissionManager;

import appstate.AppState;

public class ReverseConnActivity extends BaseActivity<ReverseConnFragment, ConnectViewModel> {

    private ReverseConnFocusNavigator focusHelper;

    /**
     * Static accessor for this package's listener and observer classes; it returns null before
     * initFragmentAndViewModel runs or after release.
     */
    static ReverseConnFocusNavigator getFocusHelper(ReverseConnActivity activity) {
        return activity.focusHelper;
    }

    @Override
    protected int getOptionsMenuId() {
        return 0;
    }

    @Override
    protected int getViewMode() {
        // With rotation unlocked, the toolbar shows only the about entry; otherwise it shows the
        // settings entry as well.
        return AppState.rotationUnlocked ? ToolbarLayout.FLAG_ABOUT : ToolbarLayout.FLAG_SETTING | ToolbarLayout.FLAG_ABOUT;
    }

    @Override
    protected ReverseConnFragment createFragment() {
        return new ReverseConnFragment();
    }

    @Override
    protected ConnectViewModel createViewModel() {
        return new ConnectViewModel(this);
    }

    @Override
    protected void attachFragment(ReverseConnFragment fragment) {
        super.attachFragment(fragment);
        fragment.setViewCreatedListener(new ReverseConnFragmentListener(this));
    }

    @Override
    protected void initFragmentAndViewModel() {
        super.initFragmentAndViewModel();

        // Created after super so that getViewModel() already returns the view model this navigator
        // is bound to.
        focusHelper = new ReverseConnFocusNavigator(this, getViewModel());
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return new ReverseConnObserver(this);
    }

    @Override
    protected void releaseFragmentAndViewModel() {
        super.releaseFragmentAndViewModel();

        // Nulling the field makes a repeated release a no-op and lets setupContentView skip
        // binding.
        if (focusHelper != null) {
            focusHelper.release();
            focusHelper = null;
        }
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.reverseConnTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getViewModel().cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppState.state = 14;

        // The view model is not resumed while the activity is finishing, matching the guard in
        // onStop.
        if (! isFinishing()) {
            getViewModel().onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (PermissionManager.getInstance().hasDeniedRuntimePermissions(getActivity())) {
            openPermissionRequest();
        } else {
            // The flag is true when the intent has no extras at all, but false when extras exist
            // without an "Update" key; for example, an intent carrying only some other extra
            // connects with update false.
            boolean update = true;
            if (getIntent().getExtras() != null) {
                update = getIntent().getBooleanExtra("Update", false);
            }
            getViewModel().connect(update);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (!isFinishing()) {
            getViewModel().onStop();
        }
    }

    @Override
    protected void setupContentView() {
        super.setupContentView();
        if (focusHelper != null) {
            focusHelper.bindPrimaryViews(getWindow().getDecorView());
        }
    }
}
