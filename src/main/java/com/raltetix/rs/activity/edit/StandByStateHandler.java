/*
 * Drives the standby state machine. Each message's what becomes activity.state, and StandByHandler
 * reads that value when results arrive. State 60 logs in, 70 connects with the device key, 80
 * disconnects, and 90 retries, each using the activity's session, host and port.
 */
package com.raltetix.rs.activity.edit;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.raltetix.rs.codec.AppNameResolver;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.session.base.ErrorStrings;
import com.raltetix.rs.session.device.DeviceInfo;
import com.raltetix.rs.session.device.StateStrings;
import com.raltetix.rtc.R;

final class StandByStateHandler extends Handler {

	final StandByActivity activity;
	
	StandByStateHandler(StandByActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Logger.debug(activity.logTag, StateStrings.decode("") + msg.what);
		// The state is stored before the switch, so an unrecognised code also overwrites it; the
		// default case then only logs an error.
		activity.state = msg.what;
		AppNameResolver.refresh();
		switch(activity.state) {
		case 60: {
			AppNameResolver.login(activity.sessionInfo, activity.host, activity.port, activity.messages.connectMsg);
			break;
		}
		
		case 70: {
			// The wait text and connect layout are hidden before connecting and disconnecting;
			// only the connect step also shows the connecting status.
			activity.waitText.setVisibility(View.INVISIBLE);
			activity.connectLayout.setVisibility(View.INVISIBLE);
			
			activity.statusText.setText(R.string.standby_connecting);
			AppNameResolver.connect(activity.sessionInfo, DeviceInfo.KEY, DeviceInfo.getInstance().getValue(), activity.host, activity.port);
			break;
		}
		case 80: {
			activity.waitText.setVisibility(View.INVISIBLE);
			activity.connectLayout.setVisibility(View.INVISIBLE);
			
			AppNameResolver.disconnect(activity.sessionInfo, activity.host, activity.port, activity.messages.disconnectMsg);
			break;
		}
		case 90: {
			AppNameResolver.retry(activity.sessionInfo, activity.host, activity.port, activity.messages.retryMsg);
			break;
		}
		default:
			Logger.error(activity.logTag, ErrorStrings.decode("") + msg.what);
		}
	}

}
