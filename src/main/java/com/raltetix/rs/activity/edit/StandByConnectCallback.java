/*
 * Forwards connection callbacks to the stand-by activity. Dialogs to show go to showSimpleDialog,
 * and outcomes become empty messages on its eventHandler. A dismissed dialog sends 1, completion
 * calls onConnectReject and then sends 0, and an error sends 0 and drops its text.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;

import connection.ConnectCallback;

class StandByConnectCallback implements ConnectCallback {
    final StandByActivity activity;

    StandByConnectCallback(StandByActivity standByActivity) {
        this.activity = standByActivity;
    }

    @Override // connection.ConnectCallback
    public void onDialogDismissed() {
        this.activity.eventHandler.sendEmptyMessage(1);
    }

    @Override // connection.ConnectCallback
    public void onDialogShown(SimpleDialogBuilder simpleDialogBuilder) {
        this.activity.showSimpleDialog(simpleDialogBuilder);
    }

    @Override // connection.ConnectCallback
    public void onComplete() {
        this.activity.onConnectReject();
        this.activity.eventHandler.sendEmptyMessage(0);
    }

    @Override // connection.ConnectCallback
    public void onError(String str) {
        this.activity.eventHandler.sendEmptyMessage(0);
    }
}
