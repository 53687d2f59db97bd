/*
 * Base screen that creates a view model and a fragment, hosts the fragment in a shared layout with
 * a toolbar and a progress view, and routes view-model changes to progress, dialogs and toasts.
 * onCreate creates both and calls setupScreen, which sets the content view, attaches the fragment
 * with the view model and registers one property callback. A configuration change replaces only
 * the fragment and reruns setupScreen with the same view model. onDestroy detaches the callback
 * and drops both references.
 */
package com.raltetix.rc.rcvp.impl.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentTransaction;

import com.raltetix.rc.rcvp.core.ui.activity.RCActivity;
import com.raltetix.rc.rcvp.impl.ui.fragment.BindingFragment;
import com.raltetix.rc.rcvp.impl.ui.util.ProgressLayout;
import com.raltetix.rc.rcvp.impl.ui.util.ToolbarLayout;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.BaseViewModel;
import com.raltetix.rs.activity.edit.RequestPermissionActivity;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

public abstract class BaseActivity<F extends BindingFragment<?, VM>, VM extends BaseViewModel> extends RCActivity {
	private final ToolbarLayout toastHelper = new ToolbarLayout();
	private final ProgressLayout progressHelper = new ProgressLayout();

	private F fragment;
	private VM viewModel;
	private PropertyChangedCallback propertyCallback;

	protected abstract F createFragment();
	protected abstract VM createViewModel();
	@StringRes
	protected abstract int getTitleResId();
	protected abstract int getViewMode();
	protected abstract PropertyChangedCallback createPropertyCallback();

	/**
	 * Finishing after starting the permission screen keeps this activity off the back stack.
	 */
	protected void openPermissionRequest() {
		startActivity(new Intent(this, RequestPermissionActivity.class));
		finish();
	}

	protected VM getViewModel() {
		return viewModel;
	}

	protected int getOptionsMenuId() {
		return 0;
	}

	public void unregisterDialogs() {
		toastHelper.hideMenu(this);
	}

	protected void setupContentView() {
		setContentView(LayoutIds2.activityBase);

		progressHelper.bindProgress(this);
		toastHelper.bind(getWindow().getDecorView());

		// The title is set first so that getTitle returns the resolved string for the toolbar.
		setTitle(getTitleResId());
		toastHelper.setTitle(getTitle());

		toastHelper.configure(this, getViewMode());
		toastHelper.setVisibleItems(0);
	}

	protected void initFragmentAndViewModel() {
		fragment = createFragment();

		viewModel = createViewModel();
	}

	/**
	 * The null checks let this run when onCreate skipped setup because the activity was finishing.
	 * The callback is removed before the reference is dropped so the view model stops calling into
	 * this activity.
	 */
	protected void releaseFragmentAndViewModel() {
		if (fragment != null) {
			fragment.setViewCreatedListener(null);
			fragment = null;
		}

		if (viewModel != null) {
			viewModel.removeOnPropertyChangedCallback(propertyCallback);
			viewModel = null;
		}

		propertyCallback = null;
	}

	/**
	 * Created once and reused when setupScreen runs again after a configuration change; a null
	 * from createPropertyCallback falls back to ActivityPropertyCallback.
	 */
	protected void registerPropertyCallback(BaseViewModel viewModel) {
		if (propertyCallback == null) {
			propertyCallback = createPropertyCallback();

			if (propertyCallback == null) {
				propertyCallback = new ActivityPropertyCallback(this);
			}
		}

		viewModel.addOnPropertyChangedCallback(propertyCallback);
	}

	/**
	 * The view model is set before the commit so the fragment already has it when its view is
	 * built. commitAllowingStateLoss does not throw after state is saved, but such a transaction
	 * may be lost when the activity is restored.
	 */
	protected void attachFragment(F fragment) {
		fragment.setViewModel(viewModel);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		transaction.replace(DrawableIds.fragmentContainer, fragment);

		transaction.commitAllowingStateLoss();
	}

	protected void setupScreen(F fragment, VM viewModel) {
		setupContentView();

		attachFragment(fragment);

		registerPropertyCallback(viewModel);
	}

	/**
	 * Expects the fragment that onCreate created: its listener is cleared and a fresh fragment
	 * replaces it, while the existing view model is kept.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		fragment.setViewCreatedListener(null);

		fragment = createFragment();

		setupScreen(fragment, viewModel);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!isFinishing()) {
			initFragmentAndViewModel();

			setupScreen(fragment, viewModel);
		}
	}

	public F getFragment() {
		return fragment;
	}

	@Override
	protected void onPause() {
		super.onPause();

		toastHelper.hideMenu(this);
	}

	public boolean isToastShown() {
		return toastHelper.isMenuShown();
	}

	public void hideToast() {
		toastHelper.hideMenu(this);
	}

	protected void showProgress() {
		progressHelper.showProgress(this);
	}

	protected void hideProgress() {
		progressHelper.hideProgress(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		releaseFragmentAndViewModel();
	}

	/**
	 * Null or empty messages are dropped; posting through runOnUiThread lets any thread call this.
	 */
	public void showToast(final String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}

		runOnUiThread(new ShowToastRunnable(this, message));
	}
}
