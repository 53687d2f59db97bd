/*
 * Receives an access-code request's outcome: the code with its elapsed-realtime start time, or a
 * formatted error message.
 */
package com.raltetix.rc.rcvp.impl.task;

import com.raltetix.rs.net.web.AccessCodeInfo;

public interface ReverseCodeCallback {
	void onSuccess(AccessCodeInfo code, long startedAt);
	void onError(String errorMessage);
}
