/*
 * Maps property-change codes from the ConnectViewModel to actions on the reverse-connect activity.
 * Code 10 while connected replaces the activity with the preview screen. Code 6 with something
 * pending replaces it with the settings screen. Code 21 moves focus through the activity's focus
 * helper. Each action is skipped once the activity is finishing.
 */
package com.raltetix.rs.activity.edit;

import android.content.Intent;

import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;

class ReverseConnObserver extends PropertyChangedCallback {
    final ReverseConnActivity activity;

    ReverseConnObserver(ReverseConnActivity reverseConnActivity) {
        super(reverseConnActivity);
        this.activity = reverseConnActivity;
    }

    @Override // com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback
    public void onOtherPropertyChanged(int code) {
        if (code == 10 && ((ConnectViewModel) getViewModel()).isConnected() && !this.activity.isFinishing()) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing PreviewActivity forward and clears the
            // activities above it; finish then removes this one.
            Intent nextIntent = new Intent(this.activity, PreviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(nextIntent);
            this.activity.finish();
        }
        if (code == 6) {
            if (((ConnectViewModel) getViewModel()).hasPending() && !this.activity.isFinishing()) {
                // Same pattern as code 10, but the settings screen is the target.
                Intent nextIntent = new Intent(this.activity, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(nextIntent);
                this.activity.finish();
            }
        }
        if (code == 21 && ReverseConnActivity.getFocusHelper(this.activity) != null && !this.activity.isFinishing()) {
            // While busy, focus goes to the helper's last view; otherwise it moves back.
            if (((ConnectViewModel) getViewModel()).isBusy()) {
                ReverseConnActivity.getFocusHelper(this.activity).focusLastView();
            } else {
                ReverseConnActivity.getFocusHelper(this.activity).moveFocusBack();
            }
        }
    }
}
