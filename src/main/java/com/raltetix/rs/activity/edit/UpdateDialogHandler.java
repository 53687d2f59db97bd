/*
 * On any message, shows an update choice dialog. The confirm button uses id 1001 and the cancel
 * button uses id 1002.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.R;

final class UpdateDialogHandler extends Handler {

	final AutoConnActivity activity;
	
	UpdateDialogHandler(AutoConnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.showChoiceDialog(activity.getString(R.string.update_title), activity.getString(R.string.update_desc), activity.getString(R.string.common_confirm), 1001, activity.getString(R.string.useragree_cancel), 1002);
	}
	
}
