/*
 * Click listener for the request button that passes the click to
 * WindowRequestActivity.confirmOrFinish, which validates the input first.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

class RequestButtonListener implements View.OnClickListener {
	
	final WindowRequestActivity activity;
	
	RequestButtonListener(WindowRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WindowRequestActivity.callConfirmOrFinish(activity);
	}
	
}
