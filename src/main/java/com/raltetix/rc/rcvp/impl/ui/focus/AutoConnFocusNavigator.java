/*
 * Hand-maps D-pad focus across seventeen views of the AutoConnActivity screen. Four primary views
 * run from NW_NUM to NW_PROXY_SET_CHANGE_BTN, and thirteen secondary views run from RC_NUM to
 * RUNNINGSERVICE_STOP_BTN; each is kept in an ordinal field in binding order. Between secondary
 * views, right and left mostly step one field, while down and up step three. NW_NUM's targets
 * change with the activity's isToastShown(): when it is true, moves lead into the primary views;
 * otherwise down and left lead into the secondary views and right goes nowhere. Both bind methods
 * must have run, because some branches dereference seventeenthView without a null check.
 */
package com.raltetix.rc.rcvp.impl.ui.focus;

import android.view.View;

import com.raltetix.rs.activity.edit.AutoConnActivity;
import com.raltetix.rtc.R;

public class AutoConnFocusNavigator extends FocusNavigator {

	/**
	 * Set to null by release(); after that, every isToastShown() check takes its false branch.
	 */
	private AutoConnActivity activity;

	/**
	 * Each field holds the view found for one id, or null when hostView lacks that id. firstView
	 * to fourthView come from bindPrimaryViews, and fifthView to seventeenthView come from
	 * bindSecondaryViews.
	 */
	private View firstView, secondView, thirdView, fourthView, fifthView,
			sixthView, seventhView, eighthView, ninthView,
			tenthView, eleventhView, twelfthView, thirteenthView,
			fourteenthView, fifteenthView, sixteenthView, seventeenthView;

	public AutoConnFocusNavigator(AutoConnActivity activity) {
		this.activity = activity;
	}

	@Override
	protected View findDownFocus(View view) {
		int vid = view.getId();

		// Down from NW_NUM: when isToastShown() is true, focus goes to NW_DIR_EDIT_BTN, or to
		// NW_UDP_EDIT_BTN if the former was not found; otherwise it jumps to
		// UDPSETTING_USEUDP_OFF_BTN.
		if (vid == R.id.NW_NUM) {
			if (activity != null && activity.isToastShown()) {
				if (secondView != null) {
					return secondView;
				} else {
					return thirdView;
				}
			} else {
				return eighthView;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return thirdView;

		} else if (vid == R.id.NW_UDP_EDIT_BTN) {
			return fourthView;

		} else if (vid == R.id.NW_PROXY_SET_CHANGE_BTN) {
			return null;

		} else if (vid == R.id.RC_NUM) {
			return null;
		} else if (vid == R.id.UDP_PORT_EDIT_BTN) {
			// Example of the three-field step: down from UDP_PORT_EDIT_BTN (sixthView) gives
			// UDPSETTING_NAT_OFF_BTN (ninthView), and findUpFocus maps ninthView back to
			// sixthView.
			return ninthView;

		} else if (vid == R.id.UDPSETTING_USEUDP_ON_BTN) {
			return tenthView;
		} else if (vid == R.id.UDPSETTING_USEUDP_OFF_BTN) {
			return eleventhView;
		} else if (vid == R.id.UDPSETTING_NAT_OFF_BTN) {
			return twelfthView;
		} else if (vid == R.id.NATSETTING_HOST_EDIT) {
			return thirteenthView;
		} else if (vid == R.id.NATSETTING_PORT_EDIT) {
			return fourteenthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_ON_BTN) {
			return fifteenthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_OFF_BTN) {
			return sixteenthView;
		} else if (vid == R.id.NATSETTING_AUTHMODE_SWITCH) {
			// RUNNINGSERVICE_STOP_BTN is skipped while it is disabled, and focus falls back to
			// SDKCOMPACT_SWITCH.
			if (seventeenthView.isEnabled()) {
				return seventeenthView;
			}

			return sixteenthView;
		}
		// NATSETTING_AUTH_PASSWD_EDIT, SDKCOMPACT_SWITCH, RUNNINGSERVICE_STOP_BTN and unknown ids
		// have no down target, so focus stays where it is.
		return null;
	}

	@Override
	protected View findLeftFocus(View view) {
		int vid = view.getId();

		if (vid == R.id.NW_NUM) {
			if (activity != null && activity.isToastShown()) {
				return null;
			} else {
				// Left from NW_NUM with no toast wraps to the last view: RUNNINGSERVICE_STOP_BTN
				// if it is enabled, otherwise SDKCOMPACT_SWITCH.
				if (seventeenthView.isEnabled()) {
					return seventeenthView;
				}

				return sixteenthView;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return firstView;

		} else if (vid == R.id.NW_UDP_EDIT_BTN) {
			if (secondView != null) {
				return secondView;
			} else {
				return firstView;
			}

		} else if (vid == R.id.NW_PROXY_SET_CHANGE_BTN) {
			return thirdView;

		} else if (vid == R.id.RC_NUM) {
			// RC_NUM is the left edge of the secondary views.
			return null;
		} else if (vid == R.id.UDP_PORT_EDIT_BTN) {
			return fifthView;

		} else if (vid == R.id.UDPSETTING_USEUDP_ON_BTN) {
			return sixthView;
		} else if (vid == R.id.UDPSETTING_USEUDP_OFF_BTN) {
			return seventhView;
		} else if (vid == R.id.UDPSETTING_NAT_OFF_BTN) {
			return eighthView;
		} else if (vid == R.id.NATSETTING_HOST_EDIT) {
			return ninthView;
		} else if (vid == R.id.NATSETTING_PORT_EDIT) {
			return tenthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_ON_BTN) {
			return eleventhView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_OFF_BTN) {
			return twelfthView;
		} else if (vid == R.id.NATSETTING_AUTHMODE_SWITCH) {
			return thirteenthView;
		} else if (vid == R.id.NATSETTING_AUTH_PASSWD_EDIT) {
			return fourteenthView;
		} else if (vid == R.id.SDKCOMPACT_SWITCH) {
			return fifteenthView;
		} else if (vid == R.id.RUNNINGSERVICE_STOP_BTN) {
			return sixteenthView;
		}
		return null;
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
				return null;
			}

		} else if (vid == R.id.NW_DIR_EDIT_BTN) {
			return thirdView;

		} else if (vid == R.id.NW_UDP_EDIT_BTN) {
			return fourthView;

		} else if (vid == R.id.NW_PROXY_SET_CHANGE_BTN) {
			return null;

		} else if (vid == R.id.RC_NUM) {
			return sixthView;
		} else if (vid == R.id.UDP_PORT_EDIT_BTN) {
			return seventhView;

		} else if (vid == R.id.UDPSETTING_USEUDP_ON_BTN) {
			return eighthView;
		} else if (vid == R.id.UDPSETTING_USEUDP_OFF_BTN) {
			return ninthView;
		} else if (vid == R.id.UDPSETTING_NAT_OFF_BTN) {
			return tenthView;
		} else if (vid == R.id.NATSETTING_HOST_EDIT) {
			return eleventhView;
		} else if (vid == R.id.NATSETTING_PORT_EDIT) {
			return twelfthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_ON_BTN) {
			return thirteenthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_OFF_BTN) {
			return fourteenthView;
		} else if (vid == R.id.NATSETTING_AUTHMODE_SWITCH) {
			return fifteenthView;
		} else if (vid == R.id.NATSETTING_AUTH_PASSWD_EDIT) {
			return sixteenthView;
		} else if (vid == R.id.SDKCOMPACT_SWITCH) {
			// Right from SDKCOMPACT_SWITCH wraps to NW_NUM when RUNNINGSERVICE_STOP_BTN is
			// disabled, so the key moves here avoid the disabled button.
			if (seventeenthView.isEnabled()) {
				return seventeenthView;
			}

			return firstView;
		} else if (vid == R.id.RUNNINGSERVICE_STOP_BTN) {
			return firstView;
		}
		return null;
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

		} else if (vid == R.id.NW_PROXY_SET_CHANGE_BTN) {
			return thirdView;
		} else if (vid == R.id.RC_NUM) {
			// RC_NUM and the three views bound after it all go up to NW_NUM, which leads back into
			// the primary views.
			return firstView;
		} else if (vid == R.id.UDP_PORT_EDIT_BTN) {
			return firstView;
		} else if (vid == R.id.UDPSETTING_USEUDP_ON_BTN) {
			return firstView;
		} else if (vid == R.id.UDPSETTING_USEUDP_OFF_BTN) {
			return firstView;
		} else if (vid == R.id.UDPSETTING_NAT_OFF_BTN) {
			return sixthView;
		} else if (vid == R.id.NATSETTING_HOST_EDIT) {
			return seventhView;
		} else if (vid == R.id.NATSETTING_PORT_EDIT) {
			return eighthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_ON_BTN) {
			return ninthView;
		} else if (vid == R.id.NATSETTING_SAVEPASSWD_OFF_BTN) {
			return tenthView;
		} else if (vid == R.id.NATSETTING_AUTHMODE_SWITCH) {
			return eleventhView;
		} else if (vid == R.id.NATSETTING_AUTH_PASSWD_EDIT) {
			return twelfthView;
		} else if (vid == R.id.SDKCOMPACT_SWITCH) {
			return thirteenthView;
		} else if (vid == R.id.RUNNINGSERVICE_STOP_BTN) {
			return fourteenthView;
		}
		return null;
	}

	@Override
	public void bindPrimaryViews(View hostView) {
		// A field stays null when its id is missing from hostView; the secondView null checks in
		// the lookups depend on this.
		firstView = bindKeyListener(hostView, R.id.NW_NUM);
		secondView = bindKeyListener(hostView, R.id.NW_DIR_EDIT_BTN);
		thirdView = bindKeyListener(hostView, R.id.NW_UDP_EDIT_BTN);
		fourthView = bindKeyListener(hostView, R.id.NW_PROXY_SET_CHANGE_BTN);
	}

	@Override
	public void bindSecondaryViews(View hostView) {
		// Must run before any NW_NUM, NATSETTING_AUTHMODE_SWITCH or SDKCOMPACT_SWITCH move that
		// tests seventeenthView.
		fifthView = bindKeyListener(hostView, R.id.RC_NUM);
		sixthView = bindKeyListener(hostView, R.id.UDP_PORT_EDIT_BTN);
		seventhView = bindKeyListener(hostView, R.id.UDPSETTING_USEUDP_ON_BTN);
		eighthView = bindKeyListener(hostView, R.id.UDPSETTING_USEUDP_OFF_BTN);
		ninthView = bindKeyListener(hostView, R.id.UDPSETTING_NAT_OFF_BTN);
		tenthView = bindKeyListener(hostView, R.id.NATSETTING_HOST_EDIT);
		eleventhView = bindKeyListener(hostView, R.id.NATSETTING_PORT_EDIT);
		twelfthView = bindKeyListener(hostView,
				R.id.NATSETTING_SAVEPASSWD_ON_BTN);
		thirteenthView = bindKeyListener(hostView,
				R.id.NATSETTING_SAVEPASSWD_OFF_BTN);
		fourteenthView = bindKeyListener(hostView,
				R.id.NATSETTING_AUTHMODE_SWITCH);
		fifteenthView = bindKeyListener(hostView,
				R.id.NATSETTING_AUTH_PASSWD_EDIT);
		sixteenthView = bindKeyListener(hostView, R.id.SDKCOMPACT_SWITCH);
		seventeenthView = bindKeyListener(hostView, R.id.RUNNINGSERVICE_STOP_BTN);
	}

	@Override
	public void release() {
		// After this call, NW_NUM lookups behave as if no toast is shown.
		super.release();
		activity = null;
	}
}
