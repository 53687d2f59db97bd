/*
 * Callbacks from ZViewerWaitTask; each is given the task, and the access code arrives already
 * checked as non-empty.
 */
package com.raltetix.rc.rcvp.impl.task;

public interface ZViewerListener {

    void onError(ZViewerWaitTask task, String message);

    void onAccessCodeReceived(ZViewerWaitTask task, String accessCode);

    void onSubscribed(ZViewerWaitTask task);
}
