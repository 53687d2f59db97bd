package com.raltetix.rs.activity.edit;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel;

class AboutEventHandler extends com.raltetix.rc.rcvp.impl.ui.activity.PropertyChangedCallback {
	
	final AboutActivity activity3;
	
	AboutEventHandler(AboutActivity activity3) {
		super(activity3);
		this.activity3 = activity3;
	}


	@Override
	public void onOtherPropertyChanged(int property) {
		switch (property) {
		// Property 11 opens the license screen only when the view model reports shown and the
		// activity is not finishing.
		case 11:
			UnderlineViewModel vm = (UnderlineViewModel) getViewModel();
			if (vm.isShown() && !activity3.isFinishing())
				AboutActivity.launchLicenseActivity(activity3);
			break;
		}
		
	}
}
