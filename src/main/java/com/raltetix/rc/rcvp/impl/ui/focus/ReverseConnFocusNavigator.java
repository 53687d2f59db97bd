/*
 * Maps D-pad focus among NW_NUM, NW_DIR_EDIT_BTN and NW_UDP_EDIT_BTN (primary) and
 * REVERSE_CONN_BTN (secondary). Moves from NW_NUM depend on two outside states. The activity's
 * isToastShown() opens the path to the edit buttons; otherwise the view model's isBusy() decides
 * whether down and left reach REVERSE_CONN_BTN. moveFocusBack and focusLastView let the screen
 * move focus directly between REVERSE_CONN_BTN and NW_NUM.
 */
package com.raltetix.rc.rcvp.impl.ui.focus;

import android.view.View;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rs.activity.edit.ReverseConnActivity;
import com.raltetix.rtc.R;

public class ReverseConnFocusNavigator extends FocusNavigator {

	private ReverseConnActivity activity;
	private ConnectViewModel viewModel;

	private View firstView, secondView, thirdView, fourthView;

	public ReverseConnFocusNavigator(ReverseConnActivity activity, ConnectViewModel viewModel) {
		this.activity = activity;
		this.viewModel = viewModel;
	}

	@Override
	protected View findDownFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.NW_NUM) {
			// The toast check comes before the busy check: with a toast shown, down never reaches
			// REVERSE_CONN_BTN.
			if (activity != null && activity.isToastShown()) {
				if (secondView != null) {
					return secondView;
				} else {
					return thirdView;
				}
			}
			// Example: no toast and isBusy() true gives REVERSE_CONN_BTN; not busy, or a null view
			// model after release(), gives null, so focus stays.
			if (viewModel != null && viewModel.isBusy() == true) {
				return fourthView;
			}else{
				return null;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return thirdView;

		} else {
			return null;
		}
	}

	@Override
	protected View findLeftFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.NW_NUM) {
			if (activity != null && activity.isToastShown()) {
				return null;
			}
			if (viewModel != null && viewModel.isBusy() == true) {
				return fourthView;
			} else {
				return null;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return firstView;

		} else if (vid == R.id.NW_UDP_EDIT_BTN) {
			if (secondView != null) {
				return secondView;
			} else {
				return firstView;
			}

		} else if (vid == R.id.REVERSE_CONN_BTN) {
			return firstView;
		} else {
			return null;
		}
	}

	@Override
	protected View findRightFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.NW_NUM) {
			if (activity != null && activity.isToastShown()) {
				if (secondView != null) {
					return secondView;
				} else {
					return thirdView;
				}
			} else {
				// Right from NW_NUM has no target unless a toast is shown; the busy state plays no
				// part here.
				return null;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return thirdView;

		} else {
			return null;
		}

	}

	@Override
	protected View findUpFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.NW_NUM) {
			return null;
		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return firstView;
		} else if (vid == R.id.NW_UDP_EDIT_BTN) {
			if (secondView != null) {
				return secondView;
			} else {
				return firstView;
			}

		} else if (vid == R.id.REVERSE_CONN_BTN) {
			return firstView;
		} else {
			return null;
		}
	}

	@Override
	public void bindPrimaryViews(View hostView) {
		firstView = bindKeyListener(hostView, R.id.NW_NUM);
		secondView = bindKeyListener(hostView, R.id.NW_DIR_EDIT_BTN);
		thirdView = bindKeyListener(hostView, R.id.NW_UDP_EDIT_BTN);
	}

	@Override
	public void bindSecondaryViews(View hostView) {
		fourthView = bindKeyListener(hostView, R.id.REVERSE_CONN_BTN);
	}

	@Override
	public void release() {
		super.release();
		activity = null;
		viewModel = null;
	}

	public void moveFocusBack(){
		// hasFocus() is also true when a child of REVERSE_CONN_BTN holds focus; in any other case
		// the call does nothing.
		if(fourthView != null && fourthView.hasFocus()){
			if(firstView != null){
				firstView.requestFocus();
			}
		}

	}

	public void focusLastView(){
		// unregisterDialogs() runs only while a toast is shown, before focus moves to
		// REVERSE_CONN_BTN.
		if (activity != null && activity.isToastShown()) {
			activity.unregisterDialogs();
		}
		if(fourthView != null){
			fourthView.requestFocus();
		}
	}
}
