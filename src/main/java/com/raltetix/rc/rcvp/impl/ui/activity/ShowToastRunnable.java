/*
 * Shows an AlertToast with the message on the activity from getActivity; BaseActivity.showToast
 * posts it to the UI thread.
 */
package com.raltetix.rc.rcvp.impl.ui.activity;

import com.raltetix.rc.rcvp.impl.ui.toast.AlertToast;

class ShowToastRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	ShowToastRunnable(BaseActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		AlertToast.makeTextToast(activity.getActivity(), message).show();
	}
}
