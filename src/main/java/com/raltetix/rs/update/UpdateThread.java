/*
 * Runs the update check off the calling thread, first creating the shared UpdateManager from the
 * activity if none is set, then passing it the listener.
 */
package com.raltetix.rs.update;

import android.app.Activity;

import callback.UpdateListener;

class UpdateThread extends Thread {
	final Activity activity;
	final UpdateListener listener;

	UpdateThread(Activity activity, UpdateListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (UpdateManager.getInstance() == null) {
			UpdateManager.setInstance(new UpdateManager(activity));
		}

		UpdateManager.getInstance().checkUpdate(listener);
	}

}
