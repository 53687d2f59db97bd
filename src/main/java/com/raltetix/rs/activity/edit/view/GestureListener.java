/*
 * Turns detected gestures on the TouchImageView into actions. Single taps and double-tap events go
 * to a user double-tap listener when one is set; otherwise a single tap becomes a click. A fling
 * cancels any running FlingAnimator and posts a new one. A double tap while idle posts a
 * ZoomAnimator around the tap point, and a long press becomes performLongClick.
 */
package com.raltetix.rs.activity.edit.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 더블탭이나, 플링동작을 감지한다.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

	final TouchImageView view;

	GestureListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (TouchImageView.getUserDoubleTapListener(view) != null) {
			return TouchImageView.getUserDoubleTapListener(view).onSingleTapConfirmed(e);
		}

		// With no user listener, a confirmed single tap becomes an ordinary click on the view.
		return view.performClick();
	}

	@Override
	public void onLongPress(MotionEvent e) {
		view.performLongClick();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The old animator is stopped first, so it ends at its next frame instead of translating
		// the matrix alongside the new one.
		if (TouchImageView.getFlingAnimator(view) != null) {
			TouchImageView.getFlingAnimator(view).cancelFling();
		}

		// The FlingAnimator constructor already sets the state to FLING and starts the scroller;
		// posting it runs the first frame.
		TouchImageView.setFlingAnimator(view, new FlingAnimator(view, (int) velocityX, (int) velocityY));
		view.postOnAnimation(TouchImageView.getFlingAnimator(view));

		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean consumed = false;
		if (TouchImageView.getUserDoubleTapListener(view) != null) {
			consumed = TouchImageView.getUserDoubleTapListener(view).onDoubleTap(e);
		}

		// The zoom toggle only runs when idle; during a drag, zoom or fling only the user listener
		// sees the double tap.
		if (TouchImageView.getTouchState(view) == TouchState.NONE) {
			// Toggles between limits: exactly at min scale it zooms to max; at any other scale it
			// returns to min.
			float targetScale = (TouchImageView.getCurrentScale(view) == TouchImageView.getMinScale(view))
					? TouchImageView.getMaxScale(view)
					: TouchImageView.getMinScale(view);

			ZoomAnimator zoomAnimator = new ZoomAnimator(view, targetScale,
					e.getX(), e.getY(), false);

			view.postOnAnimation(zoomAnimator);
			// Reported as consumed even when the user listener returned false.
			consumed = true;
		}

		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (TouchImageView.getUserDoubleTapListener(view) != null) {
			return TouchImageView.getUserDoubleTapListener(view).onDoubleTapEvent(e);
		}

		return false;
	}
}
