/*
 * Holds the context, id and token for one access-code request. Each register call starts a new
 * ReverseCodeThread, which reads these back through the package-private getters and reports to the
 * ReverseCodeCallback.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;

import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;

public class ReverseCodeTask implements ResultListener {
	private final Context context;
	private final String id;
	private final String token;
	private final ReverseCodeCallback callback;

	public ReverseCodeTask(Context context, String id, String token, ReverseCodeCallback callback) {
		this.context = context;
		this.id = id;
		this.token = token;
		this.callback = callback;
	}

	ReverseCodeCallback getCallback() {
		return callback;
	}

	Context getContext() {
		return context;
	}

	String getToken() {
		return token;
	}

	String getId() {
		return id;
	}

	@Override
	public void register(SimpleCallback callback) {
		ReverseCodeThread thread = new ReverseCodeThread(this, callback);

		thread.start();
	}

	/**
	 * Any two ReverseCodeTask instances compare equal whatever their id or token; null and other
	 * types give false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof ReverseCodeTask) {
			// unique task
			return true;
		}

		return false;
	}
}
