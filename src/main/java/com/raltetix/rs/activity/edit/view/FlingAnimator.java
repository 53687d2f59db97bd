/*
 * Declares an empty final class with no members or values.
 */
package com.raltetix.rs.activity.edit.view;

import android.graphics.Matrix;

/**
 * 플링에 관련된 애니메이션을 실행한다.
 */
class FlingAnimator implements Runnable {

	final TouchImageView view;
	/**
	 * Cleared to null by run() once the scroller reports finished; after that cancelFling does
	 * nothing.
	 */
	FlingScroller scroller;
	int currX;
	int currY;

	FlingAnimator(TouchImageView view, int velocityX, int velocityY) {
		this.view = view;
		TouchImageView.setState(view, TouchState.FLING);
		this.scroller = new FlingScroller(view, TouchImageView.getFlingContext(view));
		TouchImageView.getMatrix(view).getValues(TouchImageView.getMatrixValues(view));

		int startX = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_X];
		int startY = (int) TouchImageView.getMatrixValues(view)[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// If content is wider than the view, X may range from viewWidth - contentWidth up to 0;
		// e.g. view 1000 and content 1500 give [-500, 0].
		if (TouchImageView.getContentWidth(view) > TouchImageView.getViewWidth(view)) {
			minX = TouchImageView.getViewWidth(view) - (int) TouchImageView.getContentWidth(view);
			maxX = 0;

		} else {
			// Otherwise min and max both equal the start, so the fling has no horizontal range.
			maxX = minX = startX;
		}

		if (TouchImageView.getContentHeight(view) > TouchImageView.getViewHeight(view)) {
			minY = TouchImageView.getViewHeight(view) - (int) TouchImageView.getContentHeight(view);
			maxY = 0;

		} else {
			maxY = minY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY,
				maxY);
		currX = startX;
		currY = startY;
	}

	public void cancelFling() {
		if (scroller != null) {
			TouchImageView.setState(view, TouchState.NONE);
			scroller.forceFinished(true);
		}
	}

	@Override
	public void run() {
		// The listener is told on every frame, including the last one that only clears the
		// scroller.
		if (TouchImageView.getMatrixChangedListener(view) != null) {
			TouchImageView.getMatrixChangedListener(view).onMatrixChanged();
		}

		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// The scroller gives absolute positions, so the change from the previous frame is what
			// postTranslate needs; e.g. moving from 100 to 90 translates by -10.
			int transX = newX - currX;
			int transY = newY - currY;

			currX = newX;
			currY = newY;

			TouchImageView.getMatrix(view).postTranslate(transX, transY);
			TouchImageView.fixTranslation(view);

			view.setImageMatrix(TouchImageView.getMatrix(view));
			// Reschedules only while computeScrollOffset still reports motion.
			view.postOnAnimation(this);
		}
	}
}
