/*
 * Runs on the thread that AppNameViewModel starts: shows progress on the main thread, fetches
 * location terms synchronously, stores them as the app name, then posts the hide step.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rs.net.web.LocationTerms;

class ServerTimeLoader implements Runnable {
    final AppNameViewModel owner;

    ServerTimeLoader(AppNameViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainThread.post(new ShowProgressRunnable(this));

        CharSequence appName = LocationTerms.getLocationTerms();
        AppNameViewModel.setAppName(owner, appName);

        MainThread.post(new HideProgressRunnable(this));
    }
}
