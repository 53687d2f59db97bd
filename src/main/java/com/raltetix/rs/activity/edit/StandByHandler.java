/*
 * Interprets result messages according to the activity's current state, which StandByStateHandler
 * sets.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;

import com.raltetix.rs.codec.AppNameResolver;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.label.LabelStrings;
import com.raltetix.rs.message.MessageStrings;

final class StandByHandler extends Handler {

	final StandByActivity activity;
	
	StandByHandler(StandByActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Logger.debug(activity.logTag, MessageStrings.decode("") + activity.state + LabelStrings.decode("") + msg.what);
		AppNameResolver.refresh();
		switch (activity.state) {
		// In state 60, a result of 1 advances to state 70; any other result asks for state 60
		// again after 2000 ms.
		case 60: {
			if (msg.what == 1) {
				activity.stateHandler.sendEmptyMessage(70);
			} else {
				activity.stateHandler.sendEmptyMessageDelayed(60, 2000L);
			}
			break;
		}
		case 70: {
			// The connected guard makes onConnected run at most once. The pending 60 retry is
			// removed so it cannot restart the login after success.
			if(!activity.connected) {
				if (msg.what == 1) { // connected
					activity.stateHandler.removeMessages(60);
					activity.connected = true;
					activity.onConnected();
				} else {
					Logger.error(activity.logTag, MessageStrings.decode(""));
				}
			}
			break;
		}
		case 80:
			Logger.debug(activity.logTag, LabelStrings.decode(""));
			break;
		default:
			// An unknown state only logs an error together with the message code.
			Logger.error(activity.logTag, MessageStrings.decode("") + msg.what);
		}		
	}
	
}
