/*
 * Maps the Back key to a click on the dialog's cancel layout, so Back runs the same listener as
 * tapping Cancel.
 */
package com.raltetix.rs.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back키를 이용해 OptionDialog를 종료하는 로직을 구현한다.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {

	final OptionDialogBuilder builder;

	BackKeyListener(OptionDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only key-down acts; other actions and other keys fall through and return false.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (OptionDialogBuilder.getCancelLayout(builder) != null) {
					OptionDialogBuilder.getCancelLayout(builder).performClick();
				}

				// Back is consumed even when no cancel layout exists yet, so the dialog gets no
				// Back of its own.
				return true;
			}
		}

		return false;
	}
}
