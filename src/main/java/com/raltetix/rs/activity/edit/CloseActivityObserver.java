/*
 * Reacts to property-change codes from the ReconnectViewModel bound to the close activity. Code 20
 * with support ended opens the connection screen. Code 18 with a failure opens the preview screen.
 * Code 9 with close-app marks the socket manager stopped and finishes the activity. Each branch is
 * skipped once the activity is finishing, and other codes do nothing.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel;

class CloseActivityObserver extends PropertyChangedCallback {
    final CloseActivity activity;

    CloseActivityObserver(CloseActivity closeActivity) {
        super(closeActivity);
        this.activity = closeActivity;
    }

    @Override // com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback
    public void onOtherPropertyChanged(int code) {
        if (code == 20 && ((ReconnectViewModel) getViewModel()).isSupportEnded() && !this.activity.isFinishing()) {
            CloseActivity.accessStartConnActivity(this.activity);
        }
        if (code == 18 && ((ReconnectViewModel) getViewModel()).isFailed() && !this.activity.isFinishing()) {
            CloseActivity.accessStartPreviewActivity(this.activity);
        }
        if (code == 9 && ((ReconnectViewModel) getViewModel()).isCloseApp() && !this.activity.isFinishing()) {
            // The socket manager is marked stopped before the activity finishes.
            SocketManager.getInstance().markStopped();
            this.activity.finish();
        }
    }
}
