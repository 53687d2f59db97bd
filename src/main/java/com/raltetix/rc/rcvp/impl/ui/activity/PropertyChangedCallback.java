/*
 * Handles view-model changes common to every screen before subclasses see the id: property 14
 * toggles progress, 8 shows a requested dialog, and 27 shows a non-empty toast. The sender is held
 * only during one dispatch so that getViewModel can reach it.
 */
package com.raltetix.rc.rcvp.impl.ui.activity;

import android.text.TextUtils;

import androidx.databinding.Observable;

import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.BaseViewModel;

public abstract class PropertyChangedCallback extends Observable.OnPropertyChangedCallback {
	final BaseActivity activity;
	private Observable observable;

	protected PropertyChangedCallback(BaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Meaningful only during dispatch; the sender must be a BaseViewModel or the cast throws.
	 */
	protected BaseViewModel getViewModel() {
		return (BaseViewModel) observable;
	}

	@Override
	public final void onPropertyChanged(Observable sender, int propertyId) {
		this.observable = sender;

		// loading state
		if (propertyId == 14) {
			// While loading, the early return skips onOtherPropertyChanged and leaves the sender
			// stored.
			if (getViewModel().isLoading()) {
				activity.showProgress();
				return;
			}

			activity.hideProgress();
		}

		// dialog request
		if (propertyId == 8) {
			SimpleDialogBuilder builder = getViewModel().getDialog();

			if (builder != null) {
				activity.showSimpleDialog(builder);
			}
		}

		// toast message
		if (propertyId == 27) {
			String message = getViewModel().getMessage();

			if (!TextUtils.isEmpty(message)) {
				activity.showToast(message);
			}
		}

		onOtherPropertyChanged(propertyId);

		this.observable = null; // release observable
	}

	public abstract void onOtherPropertyChanged(int propertyId);
}
