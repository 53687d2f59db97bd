/*
 * Callback interface: one completion hook, one hook taking a status integer and flag.
 */
package com.raltetix.rs.callback;

public abstract interface ProgressListener {
	
	public abstract void onFinished();

	public abstract void onStatusChanged(int status, boolean changed);
}
