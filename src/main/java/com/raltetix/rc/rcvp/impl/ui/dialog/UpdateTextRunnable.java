/*
 * Applies the text read by DialogTextRunnable on the main thread: if the dialog is still showing,
 * it sets the text, stops the animation and hides the icon.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.view.View;

class UpdateTextRunnable implements Runnable {
	final DialogTextRunnable dialog;
	final CharSequence text;

	UpdateTextRunnable(DialogTextRunnable dialog, CharSequence text) {
		this.dialog = dialog;
		this.text = text;
	}

	@Override
	public void run() {
		AnimatedMessageDialog showingDialog = dialog.dialog;

		if (!showingDialog.isShowing()) {
			return;
		}

		dialog.textView.setText(text);
		dialog.animation.stop();
		dialog.iconView.setVisibility(View.GONE);
	}
}
