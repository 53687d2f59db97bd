/*
 * Receives the outcome of an access-code expiry: either success, or a formatted error message.
 */
package com.raltetix.rc.rcvp.impl.task;

public interface ExpireCodeListener {

    void onSuccess();

    void onError(String errorMessage);
}
