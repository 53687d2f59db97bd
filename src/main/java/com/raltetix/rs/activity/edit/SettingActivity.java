/*
 * Hosts the settings screen. It pairs a SettingFragment with a SettingsViewModel through the
 * BaseActivity hooks and adds a panel focus navigator. Leaving the screen, by back press or by the
 * package helper finishSetting, replaces this activity with the main connection screen, chosen by
 * whether reverse connection is enabled in ServerSettings; back press also hides the keyboard
 * first. In portrait, setupContentView additionally overlays a full-size detector view from
 * KeyboardMarginController.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.focus.PanelFocusNavigator;
import com.raltetix.rc.rcvp.impl.ui.fragment.SettingFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.ResourceIdsPrimary;

import appstate.AppState;

public class SettingActivity extends BaseActivity<SettingFragment, SettingsViewModel> {

    private PanelFocusNavigator focusHelper;

    static PanelFocusNavigator getFocusHelper(SettingActivity activity) {
        return activity.focusHelper;
    }

    /**
     * Hides the soft keyboard for whichever view holds focus; nothing happens when no view is
     * focused.
     */
    static void refreshViews(SettingActivity activity) {
        activity.clearFocus();
    }

    static void finishSetting(SettingActivity activity) {
        activity.openMainScreen();
    }

    private void clearFocus() {
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            hideKeyboard(currentFocusView);
        }
    }

    @Override
    protected SettingFragment createFragment() {
        return new SettingFragment();
    }

    @Override
    protected SettingsViewModel createViewModel() {
        return new SettingsViewModel(this, false);
    }

    @Override
    protected void attachFragment(SettingFragment fragment) {
        super.attachFragment(fragment);
        fragment.setViewCreatedListener(new SettingClickListener(this));
    }

    @Override
    protected void initFragmentAndViewModel() {
        super.initFragmentAndViewModel();

        focusHelper = new PanelFocusNavigator();
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return new SettingObserver(this);
    }

    @Override
    protected void releaseFragmentAndViewModel() {
        super.releaseFragmentAndViewModel();
        if(focusHelper != null) {
            focusHelper.release();
            focusHelper = null;
        }
    }

    @Override
    protected int getTitleResId() {
        return ResourceIdsPrimary.settingTitle;
    }

    @Override
    protected int getViewMode() {
        return ToolbarLayout.FLAG_BACK;
    }

    @Override
    public void onBackPressed() {
        clearFocus();
        openMainScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppState.state = 11;
    }

    private void openMainScreen() {

        Class nextActivity;
        // Prevents starting the next screen again once finish is already in progress.
        if(isFinishing()) {
            return;
        }

        // Reverse connection enabled selects ReverseConnActivity; otherwise AutoConnActivity is
        // opened.
        boolean isReverseConn = ServerSettings.getInstance().isReverseConnEnabled();
        if (!isReverseConn) {
            nextActivity = AutoConnActivity.class;
        } else {
            nextActivity = ReverseConnActivity.class;
        }

        Intent intent = new Intent(this, nextActivity);
        // CLEAR_TOP brings back an existing instance of the target in the task and closes the
        // activities above it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        startActivity(intent);

        finish();
    }

    @Override
    protected void setupContentView() {
        super.setupContentView();

        // Binding is skipped while the navigator does not exist.
        if(focusHelper != null) {
            focusHelper.bindPrimaryViews(getWindow().getDecorView());
        }

        // Only in portrait is a full-size overlay from KeyboardMarginController added on top of
        // the content.
        if (!isLandscape()) {
            addContentView(KeyboardMarginController.getDetectorView(
                new KeyboardMarginController(this, this)
            ), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ));
        }
    }
}
