/*
 * Carries the context, id, token, auto-retry flag and ExpireCodeListener for one session's
 * code-expiry work. Each register call starts a new ExpireCodeThread with this task. Tasks compare
 * equal by id, and a cancelled flag can be set and read from different threads.
 */
package com.raltetix.rc.rcvp.impl.task;

import android.content.Context;
import android.text.TextUtils;

import com.raltetix.rc.rcvp.core.util.ResultListener;
import com.raltetix.rc.rcvp.core.util.SimpleCallback;

public class SessionTask implements ResultListener {
	private final Context context;
	private final String id;
	private final String token;
	private final boolean autoRetry;
	private final ExpireCodeListener callback;

	/**
	 * Volatile, so a write from one thread is seen by reads on another without locking.
	 */
	private volatile boolean cancelled;

	public SessionTask(Context context, String id, String token, boolean autoRetry, ExpireCodeListener callback) {
		this.context = context;
		this.id = id;
		this.token = token;
		this.autoRetry = autoRetry;
		this.callback = callback;
	}

	ExpireCodeListener getCallback() {
		return callback;
	}

	Context getContext() {
		return context;
	}

	String getToken() {
		return token;
	}

	boolean isAutoRetry() {
		return autoRetry;
	}

	String getId() {
		return id;
	}

	void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	@Override
	public void register(SimpleCallback callback) {
		ExpireCodeThread thread = new ExpireCodeThread(this, callback);

		thread.start();
	}

	/**
	 * TextUtils.equals is null-safe, so two tasks with null ids are equal; a null or
	 * non-SessionTask argument gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o != null && o instanceof SessionTask) {
			SessionTask task = (SessionTask) o;

			return TextUtils.equals(id, task.id);
		}

		return false;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}
