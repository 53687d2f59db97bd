/*
 * Refreshes the first box's icon on each change and enables the confirm button only while both
 * boxes are checked.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

class FirstCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MessageDialog dialog;
	final CheckBox firstCheckBox;
	final ImageView iconView;
	final Button confirmButton;
	final CheckBox secondCheckBox;

	FirstCheckChangeListener(MessageDialog dialog, CheckBox firstCheckBox, ImageView iconView, Button confirmButton, CheckBox secondCheckBox) {
		this.dialog = dialog;
		this.firstCheckBox = firstCheckBox;
		this.iconView = iconView;
		this.confirmButton = confirmButton;
		this.secondCheckBox = secondCheckBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MessageDialog.updateIcon(firstCheckBox, iconView);

		// Reads both boxes' current state rather than the isChecked argument, so unchecking either
		// box disables the button again.
		confirmButton.setEnabled(firstCheckBox.isChecked() && secondCheckBox.isChecked());
	}
}
