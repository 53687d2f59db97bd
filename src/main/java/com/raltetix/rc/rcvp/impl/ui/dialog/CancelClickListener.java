/*
 * Turns a cancel of the MessageDialog into a BUTTON_NEGATIVE click on the listener, passing the
 * MessageDialog rather than the interface it receives.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnCancelListener {
	final MessageDialog dialog;
	final DialogInterface.OnClickListener listener;

	CancelClickListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog2) {
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
