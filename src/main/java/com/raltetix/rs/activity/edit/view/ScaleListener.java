/*
 * Drives pinch zoom. onScaleBegin marks the view as ZOOM, and each onScale applies the detector's
 * factor around the gesture focus and notifies the matrix listener. onScaleEnd returns the state
 * to NONE. If the pinch ended outside the scale limits, it then animates back to the nearer limit
 * around the view's centre.
 */
package com.raltetix.rs.activity.edit.view;

import android.view.ScaleGestureDetector;

/**
 * 이미지의 확대와 축소를 계산한다.
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final TouchImageView view;

	ScaleListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		TouchImageView.setState(view, TouchState.ZOOM);
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The detector's factor is the change since the previous scale event, not since the pinch
		// began.
		TouchImageView.scaleTo(view, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

		// OnMatrixChangedListener is set: TouchImageView pinch zoomed by user.
		if (TouchImageView.getMatrixChangedListener(view) != null) {
			TouchImageView.getMatrixChangedListener(view).onMatrixChanged();
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		TouchImageView.setState(view, TouchState.NONE);
		boolean speakingAnimate = false;

		float targetZoom = TouchImageView.getCurrentScale(view);

		// The scale can end outside [min, max] here; e.g. ending at 5 with max 4 animates back to
		// 4, while a scale within range posts no animation.
		if (TouchImageView.getCurrentScale(view) > TouchImageView.getMaxScale(view)) {
			targetZoom = TouchImageView.getMaxScale(view);
			speakingAnimate = true;

		} else if (TouchImageView.getCurrentScale(view) < TouchImageView.getMinScale(view)) {
			targetZoom = TouchImageView.getMinScale(view);
			speakingAnimate = true;
		}

		if (speakingAnimate) {
			// Snaps back around the view centre, not the pinch focus; integer division rounds odd
			// sizes down.
			ZoomAnimator doubleTap = new ZoomAnimator(view, targetZoom,
					TouchImageView.getViewWidth(view) / 2, TouchImageView.getViewHeight(view) / 2, true);
			view.postOnAnimation(doubleTap);
		}
	}
}
