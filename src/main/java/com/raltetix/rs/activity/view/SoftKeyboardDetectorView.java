/*
 * Infers whether the soft keyboard is open from this view's own height. On each size change it
 * compares that height with the screen height below the status bar. It fires the shown or hidden
 * listener only when the inferred visibility flips, so the keyboardVisible flag stops repeated
 * resizes in the same direction from notifying twice.
 */
package com.raltetix.rs.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SoftKeyboardDetectorView extends View {

	private OnKeyboardHiddenListener hiddenListener;
	private OnKeyboardShownListener shownListener;

	private boolean keyboardVisible;

	public SoftKeyboardDetectorView(Context context) {
		this(context, null);
	}

	public SoftKeyboardDetectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void notifyKeyboardHidden() {
		if (hiddenListener != null) {
			hiddenListener.onKeyboardHidden();
		}
	}

	public void notifyKeyboardShown() {
		if (shownListener != null) {
			shownListener.onKeyboardShown();
		}
	}

	public void setOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
		this.hiddenListener = listener;
	}

	public void setOnKeyboardShownListener(OnKeyboardShownListener listener) {
		this.shownListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) getContext();
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

		// rect.top is the status bar height
		int statusBarHeight = rect.top;
		int screenHeight = activity.getWindowManager()
				.getDefaultDisplay().getHeight();
		// height of the screen below the status bar that this view does not cover
		int heightDiff = (screenHeight - statusBarHeight) - h;

		// A gap over 100 px is read as the keyboard; e.g. screen 1920, status bar 60 and view 1100
		// give 760, so shown is reported once.
		if (heightDiff > 100 && !keyboardVisible) {
			keyboardVisible = true;
			notifyKeyboardShown();

		} else if (heightDiff < 100 && keyboardVisible) {
			// A gap of exactly 100 matches neither branch, so the flag and listeners stay as they
			// were.
			keyboardVisible = false;
			notifyKeyboardHidden();
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}
}
