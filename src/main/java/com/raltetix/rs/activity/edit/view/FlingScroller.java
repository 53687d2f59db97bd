package com.raltetix.rs.activity.edit.view;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroller behind a FlingAnimator: computes the positions of one fling.
 */
class FlingScroller {

	final TouchImageView view;
	final OverScroller scroller;

	FlingScroller(TouchImageView view, Context context) {
		this.view = view;
		this.scroller = new OverScroller(context);
	}

	void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	void forceFinished(boolean finished) {
		scroller.forceFinished(finished);
	}

	boolean isFinished() {
		return scroller.isFinished();
	}

	boolean computeScrollOffset() {
		return scroller.computeScrollOffset();
	}

	int getCurrX() {
		return scroller.getCurrX();
	}

	int getCurrY() {
		return scroller.getCurrY();
	}
}
