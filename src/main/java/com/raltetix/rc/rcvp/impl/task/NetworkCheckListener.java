package com.raltetix.rc.rcvp.impl.task;

/**
 * Outcomes of NetworkCheckTask: an error, no connection before starting, or a failure reported
 * after a retry error.
 */
public interface NetworkCheckListener {

    void onError(String message);

    void onNetworkUnavailable();

    void onFailure(String message);
}
