/*
 * Fallback that BaseActivity uses when createPropertyCallback returns null; it keeps the base
 * handling and ignores every other property.
 */
package com.raltetix.rc.rcvp.impl.ui.activity;

class ActivityPropertyCallback extends PropertyChangedCallback {
	final BaseActivity activity2;

	ActivityPropertyCallback(BaseActivity activity) {
		super(activity);

		activity2 = activity;
	}

	@Override
	public void onOtherPropertyChanged(int propertyId) {
		// nothing
	}
}
