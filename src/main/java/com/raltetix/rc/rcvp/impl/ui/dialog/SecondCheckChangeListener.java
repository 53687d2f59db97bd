/*
 * Refreshes the second box's icon on each change and enables the confirm button only while both
 * boxes are checked.
 */
package com.raltetix.rc.rcvp.impl.ui.dialog;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

class SecondCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final MessageDialog dialog;
	final CheckBox secondCheckBox;
	final ImageView iconView;
	final Button confirmButton;
	final CheckBox firstCheckBox;

	SecondCheckChangeListener(MessageDialog dialog, CheckBox secondCheckBox, ImageView iconView, Button confirmButton, CheckBox firstCheckBox) {
		this.dialog = dialog;
		this.secondCheckBox = secondCheckBox;
		this.iconView = iconView;
		this.confirmButton = confirmButton;
		this.firstCheckBox = firstCheckBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		MessageDialog.updateIcon(secondCheckBox, iconView);

		// Reads both boxes' current state rather than the isChecked argument, so unchecking either
		// box disables the button again.
		confirmButton.setEnabled(firstCheckBox.isChecked() && secondCheckBox.isChecked());
	}
}
