package com.raltetix.rc.rcvp.impl.task;

/**
 * Outcomes of ServerCheckTask: connected, an error from the string task, no connection before
 * starting, or a failed socket connect.
 */
public interface ServerCheckListener {

    void onSuccess();

    void onError(String message);

    void onNetworkUnavailable();

    void onFailure(String message);
}
