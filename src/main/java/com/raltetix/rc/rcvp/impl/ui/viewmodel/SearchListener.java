/*
 * Receives the three outcomes of a ZViewerWaitTask and posts each to the MainThread handler as a
 * runnable. An access code goes to SearchErrorTask, a subscription to SearchCompleteTask, and an
 * error code to SearchResultTask. The final fields are values captured in startSearch and read by
 * those runnables.
 */
package com.raltetix.rc.rcvp.impl.ui.viewmodel;

import com.raltetix.rc.rcvp.core.util.MainThread;
import com.raltetix.rc.rcvp.impl.task.ZViewerListener;
import com.raltetix.rc.rcvp.impl.task.ZViewerWaitTask;

class SearchListener implements ZViewerListener {

    final long deadline;
    final String query;
    final ConnectViewModel viewModel;
    /**
     * Passed to scheduleStatus as the retry count when the wait task subscribes.
     */
    final int step;

    SearchListener(ConnectViewModel viewModel, String query, long deadline, int step) {
        this.viewModel = viewModel;
        this.query = query;
        this.deadline = deadline;
        this.step = step;
    }

    @Override
    public void onAccessCodeReceived(ZViewerWaitTask task, String code) {
        MainThread.getHandler().post(new SearchErrorTask(this, code));
    }

    @Override
    public void onSubscribed(ZViewerWaitTask task) {
        MainThread.getHandler().post(new SearchCompleteTask(this));
    }

    @Override
    public void onError(ZViewerWaitTask t, String code) {
        MainThread.getHandler().post(new SearchResultTask(this, code));
    }
}
