/*
 * Requests an access code for the owner's id and token on a background thread, after checking for
 * a connection. Success passes the code and start time to the owner's callback. Any exception
 * becomes onError with a fixed coded message, and the SimpleCallback hears completion on both
 * paths.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.os.SystemClock;

import com.raltetix.rc.rcvp.core.util.NetworkUtils;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;
import com.raltetix.rs.net.web.AccessCodeInfo;
import com.raltetix.rs.net.web.ReverseDeviceApi;
import error.CodedException;
import error.ErrorFormatter;
import logging.Logger;

class ReverseCodeThread extends Thread {
	final ReverseCodeTask owner;
	final SimpleCallback listener;

	ReverseCodeThread(ReverseCodeTask owner, SimpleCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Read before the network check and request on the elapsed-realtime clock, which does not
		// jump when wall time is changed. The callback can subtract it from a later reading to get
		// the request's age.
		long startedAt = SystemClock.elapsedRealtime();

		try {
			if (!NetworkUtils.isConnectedContext(owner.getContext())) {
				throw new CodedException(63005, null);
			}

			AccessCodeInfo code = ReverseDeviceApi.requestAccessCode(owner.getId(), owner.getToken());

			owner.getCallback().onSuccess(code, startedAt);
		} catch (Exception e) {
			Logger.d("Failed to get reverse code :: " + e.getMessage());
			Logger.printStackTrace(e);

			String message = CodedException.resolveMessage(63904, null);

			owner.getCallback().onError(ErrorFormatter.formatMessage(63904, message));
		} finally {
			listener.onComplete();
		}
	}
}
