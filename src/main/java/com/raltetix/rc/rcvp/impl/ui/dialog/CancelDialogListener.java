/*
 * Turns a cancel of an AnimatedMessageDialog into a BUTTON_NEGATIVE click on the listener, passing
 * that dialog rather than the interface it receives.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnCancelListener {
	final AnimatedMessageDialog dialog;
	final DialogInterface.OnClickListener listener;

	CancelDialogListener(AnimatedMessageDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog2) {
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
