/*
 * Reacts to view-model property changes on the about screen. When property 11 fires and the
 * underline view model reports itself shown, it launches the license screen, unless the activity
 * is already finishing.
 */
package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel;

class AboutEventHandler extends com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback {
	
	final AboutActivity activity;
	
	AboutEventHandler(AboutActivity activity) {
		super(activity);
		this.activity = activity;
	}


	@Override
	public void onOtherPropertyChanged(int property) {
		switch (property) {
		case 11:
			UnderlineViewModel vm = (UnderlineViewModel) getViewModel();
			if (vm.isShown() && !activity.isFinishing())
				AboutActivity.launchLicenseActivity(activity);
			break;
		}
		
	}
}
