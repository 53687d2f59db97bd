package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

import gateway.ConnectCallback;

/**
 * Maps connect outcomes to event messages: 1 for success, 0 for reject or failure.
 */
class StandByConnectCallback implements ConnectCallback {
    final StandByActivity activity;

    StandByConnectCallback(StandByActivity standByActivity) {
        this.activity = standByActivity;
    }

    @Override // gateway.ConnectCallback
    public void onSuccess() {
        this.activity.eventHandler.sendEmptyMessage(1);
    }

    @Override // gateway.ConnectCallback
    public void onShowDialog(SimpleDialogBuilder simpleDialogBuilder) {
        this.activity.showSimpleDialog(simpleDialogBuilder);
    }

    @Override // gateway.ConnectCallback
    public void onReject() {
        // The activity is told about the rejection before the failure message is queued.
        this.activity.onConnectReject();
        this.activity.eventHandler.sendEmptyMessage(0);
    }

    @Override // gateway.ConnectCallback
    public void onFailure(String str) {
        this.activity.eventHandler.sendEmptyMessage(0);
    }
}
