/*
 * Starts standby for the owning activity on any click.
 */
package com.raltetix.rs.activity.edit;

import android.view.View;

final class StandByClickListener implements View.OnClickListener {

	final StandByActivity activity;
	
	StandByClickListener(StandByActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		StandByActivity.startStandBy(activity);
	}

}
