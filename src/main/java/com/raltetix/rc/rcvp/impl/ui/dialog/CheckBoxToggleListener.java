/*
 * Toggles the checkbox when its row is tapped, so the box's checked-change listener then refreshes
 * its icon and the confirm state.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
	final MessageDialog dialog;
	final CheckBox checkBox;

	CheckBoxToggleListener(MessageDialog dialog, CheckBox checkBox) {
		this.dialog = dialog;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		checkBox.toggle();
	}
}
