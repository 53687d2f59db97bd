/*
 * Sends PREVIEW_ON or PREVIEW_OFF to the viewer, depending on whether the viewer currently has
 * preview enabled.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.jni.RC45;
import com.raltetix.rs.session.event.CallbackCodes;

final class PreviewRunnable implements Runnable {

	final PreviewActivity activity;
	
	PreviewRunnable(PreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if(RC45.viewer.isPreviewEnabled()) {
			RC45.viewer.sendCommand(CallbackCodes.PREVIEW_ON);
		} else {
			RC45.viewer.sendCommand(CallbackCodes.PREVIEW_OFF);
		}
	}
	
}
