package com.raltetix.rs.activity.view;

/**
 * Told by SoftKeyboardDetectorView when the soft keyboard has opened.
 */
public interface OnKeyboardShownListener {

	void onKeyboardShown();
}
