package com.raltetix.rc.rcvp.impl.task;

/**
 * Receives the outcome of unregistering: either success, or a formatted error message.
 */
public interface UnregisterListener {

    void onSuccess();

    void onError(String errorMessage);
}
