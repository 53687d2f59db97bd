/*
 * Acts only on property code 25, and only when the SettingsViewModel reports the settings as saved
 * and the activity is still open. It then shows a saved toast, refreshes the activity's views and
 * finishes the settings flow through SettingActivity.finishSetting, in that order.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rtc.ResourceIdsPrimary;

class SettingObserver extends PropertyChangedCallback {
    final SettingActivity activity;

    SettingObserver(SettingActivity settingActivity) {
        super(settingActivity);
        this.activity = settingActivity;
    }

    @Override // com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback
    public void onOtherPropertyChanged(int code) {
        if (code == 25 && ((SettingsViewModel) getViewModel()).isSaved() && !this.activity.isFinishing()) {
            this.activity.showToast(this.activity.getString(ResourceIdsPrimary.settingsSaved));
            SettingActivity.refreshViews(this.activity);
            SettingActivity.finishSetting(this.activity);
        }
    }
}
