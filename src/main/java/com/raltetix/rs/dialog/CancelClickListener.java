/*
 * Dismisses the option dialog when the cancel layout is clicked; it keeps the builder but sends
 * nothing to the activity.
 */
package com.raltetix.rs.dialog;

import android.view.View;

/**
 * Dialog가 사라질 때 클릭 이벤트 처리
 */
class CancelClickListener implements View.OnClickListener {

	final OptionDialogBuilder builder;
	final OptionDialog dialog;

	CancelClickListener(OptionDialogBuilder builder, OptionDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
