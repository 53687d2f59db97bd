package com.raltetix.rs.activity.edit.view;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the scale of a TouchImageView to a target scale around a focus point, one step per
 * animation frame.
 */
class ZoomAnimator implements Runnable {

	private static final float ZOOM_TIME = 300;

	final TouchImageView view;
	final float startScale;
	final float targetScale;
	final float focusX;
	final float focusY;
	final boolean stretch;
	final long startTime;
	final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

	ZoomAnimator(TouchImageView view, float targetScale, float focusX, float focusY, boolean stretch) {
		this.view = view;
		TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
		this.startScale = TouchImageView.getCurrentScale(view);
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.stretch = stretch;
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public void run() {
		float t = Math.min(1f, (System.currentTimeMillis() - startTime) / ZOOM_TIME);
		float scale = startScale + interpolator.getInterpolation(t) * (targetScale - startScale);
		TouchImageView.scaleTo(view, scale / TouchImageView.getCurrentScale(view), focusX, focusY, stretch);
		view.setImageMatrix(TouchImageView.getMatrix(view));

		if (TouchImageView.getMatrixChangedListener(view) != null) {
			TouchImageView.getMatrixChangedListener(view).onMatrixChanged();
		}

		if (t < 1f) {
			view.postOnAnimation(this);
		} else {
			TouchImageView.setState(view, TouchState.NONE);
		}
	}
}
