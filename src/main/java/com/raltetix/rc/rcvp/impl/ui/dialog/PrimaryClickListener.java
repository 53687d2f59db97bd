/*
 * Reports a BUTTON_POSITIVE click on an AnimatedMessageDialog to the listener when one is set,
 * then dismisses the dialog in every case, including a null listener.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
	final AnimatedMessageDialog dialog;
	final DialogInterface.OnClickListener listener;

	PrimaryClickListener(AnimatedMessageDialog dialog, DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}

		dialog.dismiss();
	}
}
