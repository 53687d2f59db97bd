/*
 * Chains twelve panel views into one D-pad focus line: down and right step to the next bound view,
 * and up and left step to the previous one. Only PANEL_BTN_CNT is bound as primary; the other
 * eleven come from bindSecondaryViews, which must run before most moves can find a target. At four
 * points the chain checks whether a view is shown and jumps over it.
 */
package com.raltetix.rc.rcvp.impl.ui.focus;

import android.view.View;

import com.raltetix.rtc.R;

public class PanelFocusNavigator extends FocusNavigator {
	private View firstView, secondView, thirdView, fourthView, fifthView,
			sixthView, seventhView, eighthView, ninthView, tenthView, eleventhView,
			twelfthView;

	/**
	 * isShown() also requires every ancestor to be visible, so a view inside a hidden container
	 * counts as not visible.
	 */
	private boolean isVisibleView(View view){
		return view != null && view.isShown();
	}
	@Override
	protected View findDownFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.PANEL_BTN_CNT) {
			return secondView;

		} else if (vid == R.id.PANEL_ROTATION) {
			return thirdView;

		} else if (vid == R.id.PANEL_BTN_NID) {
			return fourthView;
		} else if (vid == R.id.PANEL_BTN_EID) {
			return fifthView;
		} else if (vid == R.id.PANEL_TAB_1) {
			// Example: if PANEL_BTN_AUDIO is not shown, down from PANEL_TAB_1 jumps straight to
			// PANEL_TAB_2 and skips the views between them; only the first of those views is
			// checked.
			if (isVisibleView(sixthView)) {
				return sixthView;
			}else{
				return tenthView;
			}
		} else if (vid == R.id.PANEL_BTN_AUDIO) {
			return seventhView;
		} else if (vid == R.id.PANEL_BTN_AUDIO_ON_OFF) {
			return eighthView;
		} else if (vid == R.id.PANEL_BTN_SNAPSHOT) {
			return ninthView;
		} else if (vid == R.id.PANEL_BTN_SCREENXY) {
			return tenthView;
		} else if (vid == R.id.PANEL_TAB_2) {
			// When PANEL_BTN_FD is hidden, down goes straight to PANEL_BTN_SUB3, and down from
			// SUB3 itself returns null.
			if (isVisibleView(eleventhView)) {
				return eleventhView;
			} else {
				return twelfthView;
			}
		} else if (vid == R.id.PANEL_BTN_FD) {
			return twelfthView;
		} else {
			return null;
		}
	}

	@Override
	protected View findLeftFocus(View view) {
		// Left and right reuse up and down, so horizontal and vertical keys walk the same single
		// chain.
		return findUpFocus(view);
	}

	@Override
	protected View findRightFocus(View view) {
		return findDownFocus(view);
	}

	@Override
	protected View findUpFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.PANEL_BTN_CNT) {
			return null;

		} else if (vid == R.id.PANEL_ROTATION) {
			return firstView;

		} else if (vid == R.id.PANEL_BTN_NID) {
			return secondView;

		} else if (vid == R.id.PANEL_BTN_EID) {
			return thirdView;

		} else if (vid == R.id.PANEL_TAB_1) {
			return fourthView;

		} else if (vid == R.id.PANEL_BTN_AUDIO) {
			return fifthView;

		} else if (vid == R.id.PANEL_BTN_AUDIO_ON_OFF) {
			return sixthView;

		} else if (vid == R.id.PANEL_BTN_SNAPSHOT) {
			return seventhView;

		} else if (vid == R.id.PANEL_BTN_SCREENXY) {
			return eighthView;
		} else if (vid == R.id.PANEL_TAB_2) {
			// Mirror of the down jump: with PANEL_BTN_SCREENXY hidden, up from PANEL_TAB_2 goes
			// back to PANEL_TAB_1.
			if(isVisibleView(ninthView)){
				return ninthView;
			}else{
				return fifthView;
			}
		}else if (vid == R.id.PANEL_BTN_FD) {
			return tenthView;
		} else if (vid == R.id.PANEL_BTN_SUB3) {
			if(isVisibleView(eleventhView)){
				return eleventhView;
			}else{
				return tenthView;
			}
		}else {
			return null;
		}
	}

	@Override
	public void bindPrimaryViews(View hostView) {
		firstView = bindKeyListener(hostView, R.id.PANEL_BTN_CNT);

	}

	@Override
	public void bindSecondaryViews(View hostView) {
		secondView = bindKeyListener(hostView, R.id.PANEL_ROTATION);
		thirdView = bindKeyListener(hostView, R.id.PANEL_BTN_NID);
		fourthView = bindKeyListener(hostView, R.id.PANEL_BTN_EID);
		fifthView = bindKeyListener(hostView, R.id.PANEL_TAB_1);
		sixthView = bindKeyListener(hostView, R.id.PANEL_BTN_AUDIO);
		seventhView = bindKeyListener(hostView, R.id.PANEL_BTN_AUDIO_ON_OFF);
		eighthView = bindKeyListener(hostView, R.id.PANEL_BTN_SNAPSHOT);
		ninthView = bindKeyListener(hostView, R.id.PANEL_BTN_SCREENXY);
		tenthView = bindKeyListener(hostView, R.id.PANEL_TAB_2);
		eleventhView =  bindKeyListener(hostView, R.id.PANEL_BTN_FD);
		twelfthView =  bindKeyListener(hostView, R.id.PANEL_BTN_SUB3);
	}
}
