/*
 * Keeps the user on a permission request screen until no runtime permission is denied, then passes
 * control back to IntroActivity to pick the next screen. The check runs on every resume, right
 * after the view model refreshes. It also runs after a permission result with
 * PermissionViewModel.REQUEST_CODE that PermissionHelper.handleRequestResult accepts.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.fragment.RequestPermissionFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PermissionViewModel;
import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.util.permission.PermissionHelper;
import com.raltetix.util.permission.PermissionManager;

import appstate.AppState;

public class RequestPermissionActivity extends BaseActivity<RequestPermissionFragment, PermissionViewModel> {

    private void checkPermissionAndStart()
    {
        // IntroActivity runs the same denied-permission test before anything else, so the two
        // screens agree on when this page is done.
        if(!PermissionManager.getInstance().hasDeniedRuntimePermissions(getActivity()))
        {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition, so the hand-off to IntroActivity
        // shows no slide or fade.
        overridePendingTransition(0,0);
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return null;
    }

    @Override
    protected int getViewMode() {
        return ToolbarLayout.FLAG_NONE;
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.defaultTitle;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PermissionViewModel.REQUEST_CODE)
        {
            if(PermissionHelper.handleRequestResult(getActivity(), permissions, grantResults))
                {
                    checkPermissionAndStart();
                }
            }
        }

    @Override
    protected void onResume() {
        super.onResume();
        // IntroActivity has no branch for 16; it routes this state through its denied-permission
        // check, or else to the default connect screen.
        AppState.state = 16;
        if (!isFinishing()) {
            getViewModel().refresh();
            checkPermissionAndStart();
        }
    }

    @Override
    protected RequestPermissionFragment createFragment() {
        return new RequestPermissionFragment();
    }

    @Override
    protected PermissionViewModel createViewModel() {
        return new PermissionViewModel(getActivity());
    }
}
