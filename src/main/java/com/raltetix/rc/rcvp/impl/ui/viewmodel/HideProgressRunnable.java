/*
 * Posted after the app name is stored; raises property 26 on the owner's view model, then clears
 * loading.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class HideProgressRunnable implements Runnable {
    final ServerTimeLoader owner;

    HideProgressRunnable(ServerTimeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.notifyPropertyChanged(26);
        owner.owner.setLoading(false);
    }
}
