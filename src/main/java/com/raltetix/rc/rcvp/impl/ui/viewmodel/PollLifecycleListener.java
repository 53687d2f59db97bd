/*
 * Lifecycle callback for a PinViewModel: onStart sets its loading flag and onResume clears it,
 * with no message display; onPause does nothing.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.LifecycleCallback;

class PollLifecycleListener implements LifecycleCallback {

    final PinViewModel owner;

    PollLifecycleListener(PinViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResume() {
        owner.setLoading(false);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
        owner.setLoading(true);
    }
}
