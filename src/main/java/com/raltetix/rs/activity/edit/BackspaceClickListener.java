/*
 * Deletes the last character of the activity's input, then updates the confirm button and the
 * hint.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

final class BackspaceClickListener implements View.OnClickListener {

	final AutoConnActivity activity;
	
	BackspaceClickListener(AutoConnActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String text = activity.input.getText().toString();
		if(text.length() > 0) {
			CharSequence shortened = text.subSequence(0, text.length() - 1);
			activity.input.setText(shortened);
		}
		// The confirm button is disabled whenever confirmText is null or empty, independent of the
		// deletion.
		if (activity.confirmText == null || activity.confirmText.length() == 0)
			activity.confirmButton.setEnabled(false);
		// text holds the value from before the deletion. A length of at most one therefore means
		// the field is now empty; for example, "a" becomes "" and passes the check.
		if (!activity.isInputValid() 
				&& (text == null || text.length() <= 1)) {
			activity.inputHint.setVisibility(View.INVISIBLE);
			activity.defaultView.setVisibility(View.VISIBLE);
		}
	}
	
}
