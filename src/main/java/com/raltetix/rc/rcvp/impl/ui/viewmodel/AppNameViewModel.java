/*
 * Holds an app name for data binding, fetched once per instance: the constructor starts a
 * background thread running ServerTimeLoader, which stores the fetched text through setAppName and
 * then has the main thread raise the change.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import com.raltetix.rtc.ResourceIdsPrimary;

public class AppNameViewModel extends BaseViewModel {
    private final Context context;
    private CharSequence appName;

    public AppNameViewModel(Context context) {
        this.context = context.getApplicationContext();

        new Thread(new ServerTimeLoader(this)).start();
    }

    static void setAppName(AppNameViewModel viewModel, CharSequence appName) {
        viewModel.appName = appName;
    }

    @Bindable
    public CharSequence getAppName() {
        return this.appName;
    }

    public boolean hasAppName() {
        return !TextUtils.isEmpty(context.getText(ResourceIdsPrimary.resourceIdLocationTermsAppName));
    }
}
