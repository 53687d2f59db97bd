/*
 * Posted by ServerTimeLoader before fetching, so setLoading(true) runs on the main thread.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

class ShowProgressRunnable implements Runnable {
    final ServerTimeLoader owner;

    ShowProgressRunnable(ServerTimeLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.setLoading(true);
    }
}
