/*
 * Maps a connection result onto the owning AutoConnActivity. For every result it clears the busy
 * state and sets ConnectFlags.resultReceived. Then -1 shows error 20002 and signals resultHandler,
 * 0 signals resultHandler and calls onConnectDone, 1 signals stepHandler, and other values do
 * nothing more.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.rs.common.ConnectFlags;
import com.raltetix.rs.error.ErrorMessages;
import com.raltetix.rs.listener.ResultCallback;

final class AutoConnBackCallback extends ResultCallback {

	final AutoConnActivity activity;
	
	AutoConnBackCallback(AutoConnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(int result) {
		activity.setBusy(false);
		ConnectFlags.resultReceived = true;
		switch(result) {
		case -1:
			activity.showMessage(ErrorMessages.getMessage(20002));
			activity.resultHandler.sendEmptyMessage(0);
			break;
		case 0:
			activity.resultHandler.sendEmptyMessage(0);
			activity.onConnectDone();
			break;
		case 1:
			activity.stepHandler.sendEmptyMessage(0);
			break;
		default:
			break;
		}
	}
	
}
