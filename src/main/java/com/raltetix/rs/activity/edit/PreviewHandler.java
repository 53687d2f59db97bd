/*
 * Converts a message into a preview request. The request uses what as the code and arg1 == 1 as
 * the menu flag, and goes to the static PreviewActivity.instance rather than the stored activity.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.activity.RCAbstractActivity;
import com.raltetix.rs.codec.AppNameResolver;

final class PreviewHandler extends Handler {

	final PreviewActivity activity;
	
	PreviewHandler(PreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		boolean isMenu = msg.arg1 == 1;
		AppNameResolver.preview(msg.what, isMenu, (RCAbstractActivity) PreviewActivity.instance);
	}
	
}
