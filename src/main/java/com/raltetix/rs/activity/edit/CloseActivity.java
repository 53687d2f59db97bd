package com.raltetix.rs.activity.edit;

import android.content.Intent;
import android.os.Bundle;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.impl.ui.activity.BaseActivity;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.fragment.CloseFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.ResourceIdsPrimary;

import logging.Logger;
import appstate.AppState;

/**
 * Screen shown after a session ends. The observer from createPropertyCallback later leaves it for the
 * connect screen or the preview screen.
 */
public class CloseActivity extends BaseActivity<CloseFragment, ReconnectViewModel> {

    private void startConnActivity()
    {
        Logger.info("startConnActivity()");

        // The reverse connection setting picks the target. Otherwise the auto-connect screen is
        // used.
        Class autoConnClass = AutoConnActivity.class;
        if(ServerSettings.getInstance().isReverseConnEnabled())
        {
            autoConnClass =  ReverseConnActivity.class;
        }

        Intent intent = new Intent(this, autoConnClass);
        // CLEAR_TOP reuses an instance of the target already in the task and drops the screens
        // above it. This screen then finishes, so back never returns here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void startPreviewActivity()
    {
        Logger.info("startPreviewActivity");
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    // Accessors used by CloseActivityObserver.
    static void accessStartConnActivity(CloseActivity activity) {
        activity.startConnActivity();
    }

    static void accessStartPreviewActivity(CloseActivity activity) {
        activity.startPreviewActivity();
    }

    @Override
    protected CloseFragment createFragment() {
        return new CloseFragment();
    }

    @Override
    protected ReconnectViewModel createViewModel() {
        // The view model starts from the socket manager's current running state, times and the
        // bytes its channels sent.
        ReconnectViewModel viewModel = new ReconnectViewModel(this
                , SocketManager.getInstance().isRunning()
                , ServerSettings.getInstance().isProxyEnabled()
        );

        long connectTime = SocketManager.getInstance().getConnectTime();
        long stateTime = SocketManager.getInstance().getStateTime();
        long sentBytes = SocketManager.getInstance().getSentBytes();
        viewModel.updateServiceTimes(connectTime, stateTime);
        viewModel.updateDataUsage(sentBytes);

        return viewModel;
    }

    @Override
    protected PropertyChangedCallback createPropertyCallback() {
        return new CloseActivityObserver(this);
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
    protected int getOptionsMenuId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // when activity is launched from history, show first activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            Logger.info("Activity is launched from history. Start first activity");
            super.onCreate(savedInstanceState);

            // IntroActivity routes again from the saved AppState.
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);

            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        getViewModel().onServiceEnd();
    }

    @Override
    public void onDestroy() {
        getViewModel().dispose();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State 0 means this screen. IntroActivity sends 0 to WindowIntroActivity when a company
        // key is in use (AppState.useCompanyKey), and otherwise to the default connect screen.
        AppState.state = 0;
    }

}
