/*
 * Handles raw touches on the TouchImageView. Each event goes to the gesture and scale detectors
 * first. Unless a pinch or animated zoom is running, a press starts a drag and cancels any fling,
 * each move translates the matrix by the clamped finger delta, and lifting a pointer ends the
 * drag. The matrix is then applied to the view on every event, and the user touch listener and the
 * matrix-change listener are notified.
 */
package com.raltetix.rs.activity.edit.view;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 터치한 좌표를 확인한다.
 */
class TouchListener implements android.view.View.OnTouchListener {

	final TouchImageView view;
	private PointF lastPoint;

	TouchListener(TouchImageView view) {
		this.view = view;
		this.lastPoint = new PointF();
	}

	@Override
	public boolean onTouch(android.view.View v, MotionEvent event) {
		// The detectors run before the state check, so a fling or pinch they report can change the
		// state this same event sees below.
		TouchImageView.getGestureDetector(view).onTouchEvent(event);
		TouchImageView.getScaleDetector(view).onTouchEvent(event);
		PointF currentPoint = new PointF(event.getX(), event.getY());

		// ZOOM and ANIMATE_ZOOM are left out, so a pinch or zoom animation is not also dragged.
		if (TouchImageView.getTouchState(view) == TouchState.NONE
				|| TouchImageView.getTouchState(view) == TouchState.DRAG
				|| TouchImageView.getTouchState(view) == TouchState.FLING) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Records the press point as the reference for the first move delta.
				lastPoint.set(currentPoint);

				if (TouchImageView.getFlingAnimator(view) != null) {
					TouchImageView.getFlingAnimator(view).cancelFling();
				}
				TouchImageView.setState(view, TouchState.DRAG);
				break;

			case MotionEvent.ACTION_MOVE:
				// Moves only translate after a press has set DRAG; in NONE or FLING they are
				// ignored.
				if (TouchImageView.getTouchState(view) == TouchState.DRAG) {
					// 이미지가 화면 밖으로 벗어나지 않도록 이동량을 보정한다.
					float fixTransX = currentPoint.x - lastPoint.x;
					float fixTransY = currentPoint.y - lastPoint.y;
					// The raw finger delta is clamped against the view and content size on each
					// axis; e.g. a 30 px move right gives fixTransX 30 before clamping.
					float deltaX = TouchImageView.getClampTranslation(view, fixTransX,
							TouchImageView.getViewWidth(view), TouchImageView.getContentWidth(view));
					float deltaY = TouchImageView.getClampTranslation(view, fixTransY,
							TouchImageView.getViewHeight(view), TouchImageView.getContentHeight(view));

					/*
					 * 그냥 getMatrix()가 아니고 postTranslate이다.
					 * setTranslate와 다르게 현재 Matrix상태를 계산한다.
					 */
					TouchImageView.getMatrix(view).postTranslate(deltaX, deltaY);
					TouchImageView.fixTranslation(view);

					// Updating the reference each move makes the next delta relative to this
					// event, not to the press.
					lastPoint.set(currentPoint.x, currentPoint.y);
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// After this, moves are ignored until a new ACTION_DOWN sets DRAG again.
				TouchImageView.setState(view, TouchState.NONE);
				break;

			case MotionEvent.ACTION_UP:
				TouchImageView.setState(view, TouchState.NONE);
				break;
			}
		}

		// Applied on every event, whatever the state, so any matrix change made while handling it
		// is shown.
		view.setImageMatrix(TouchImageView.getMatrix(view));

		// User-defined OnTouchListener
		if (TouchImageView.getUserTouchListener(view) != null) {
			// The user listener's return value is ignored; it only observes the event.
			TouchImageView.getUserTouchListener(view).onTouch(v, event);
		}

		// OnMatrixChangedListener is set: TouchImageView touched by user.
		if (TouchImageView.getMatrixChangedListener(view) != null) {
			TouchImageView.getMatrixChangedListener(view).onMatrixChanged();
		}

		// indicate event was handled
		return true;
	}
}
