package com.raltetix.rs.activity.view;

/**
 * Told by SoftKeyboardDetectorView when the soft keyboard has closed.
 */
public interface OnKeyboardHiddenListener {

	void onKeyboardHidden();
}
