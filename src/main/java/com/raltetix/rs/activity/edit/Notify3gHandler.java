/*
 * On any message, whatever its content, shows a dialog with the activity's title and message and
 * the agree label, using id 1000.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rtc.R;

final class Notify3gHandler extends Handler {

	final AutoConnActivity activity;
	
	Notify3gHandler(AutoConnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.showDialog(activity.dialogTitle, activity.dialogMessage, activity.getString(R.string.notify3g_agree), 1000);
	}
	
}
